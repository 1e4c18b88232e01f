/*
 * Gson model for one plan's attributes, mapping snake_case JSON keys to camelCase properties, with
 * a list of possibly null relationship entries.
 */
package mm.cws.telenor.app.mvp.model.voicePlan

import com.google.gson.annotations.SerializedName

data class PlanDataAttribute(
        @SerializedName("id")
        val id: Int ,
        @SerializedName("plan_name")
        val planName: String?,

        @SerializedName("plan_code")
        val planCode: String?,

        @SerializedName("plan_status")
        val planStatus: String?,

        @SerializedName("plan_description")
        val planDescription: String?,

        @SerializedName("notes")
        val notes: String?,

        @SerializedName("relationships")
        val relationships: List<VoicePlanDataAttributeRelationships?>?
)
