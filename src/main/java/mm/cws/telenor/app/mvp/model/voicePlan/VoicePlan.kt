/*
 * Top-level Gson model for a voice plan reply: status plus nullable plan data.
 */
package mm.cws.telenor.app.mvp.model.voicePlan

import com.google.gson.annotations.SerializedName

data class VoicePlan(
        @SerializedName("data")
        val data: VoicePlanData?,

        @SerializedName("status")
        val status: String?
)
