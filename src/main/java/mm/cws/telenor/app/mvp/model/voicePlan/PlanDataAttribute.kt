package mm.cws.telenor.app.mvp.model.voicePlan

import unnamed.JsonName

/**
 * id is the only non-nullable field; relationships may be null and may also hold null entries.
 */
data class PlanDataAttribute(
        @JsonName("id")
        val id: Int ,
        @JsonName("plan_name")
        val planName: String?,

        @JsonName("plan_code")
        val planCode: String?,

        @JsonName("plan_status")
        val planStatus: String?,

        @JsonName("plan_description")
        val planDescription: String?,

        @JsonName("notes")
        val notes: String?,

        @JsonName("relationships")
        val relationships: List<VoicePlanDataAttributeRelationships?>?
)
