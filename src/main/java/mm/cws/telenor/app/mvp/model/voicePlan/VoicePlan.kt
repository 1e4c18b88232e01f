package mm.cws.telenor.app.mvp.model.voicePlan

import unnamed.JsonName

/**
 * Both fields are nullable and have no defaults, unlike the turbo-speed models.
 */
data class VoicePlan(
        @JsonName("data")
        val data: VoicePlanData?,

        @JsonName("status")
        val status: String?
)
