package mm.cws.telenor.app.mvp.model.multi_account.remove

import unnamed.JsonName

/**
 * data, errors and status may each be null, so check every field before reading.
 */
data class RemoveMultiAcResponse(
    @JsonName("data")
    val data: Data? = null,
    @JsonName("errors")
    val errors: Errors? = null,
    @JsonName("status")
    val status: String? = null
)
