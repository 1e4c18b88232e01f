package mm.cws.telenor.app.mvp.model.telenor_wellness

import unnamed.JsonName

/**
 * Top-level wrapper; status is a raw String, and data may be null.
 */
data class TelenorWellnessResponse(
    @JsonName("data")
    var data: TelenorWellnessData? = null,
    @JsonName("status")
    var status: String? = null
)
