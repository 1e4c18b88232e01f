package mm.cws.telenor.app.mvp.model.telenor_zay

import unnamed.JsonName

/**
 * Both fields are nullable, so callers must null-check data before reading it.
 */
data class TelenorZayResponse(

    @field:JsonName("data")
    var data: TelenorZayData? = null,

    @field:JsonName("status")
    var status: String? = null

)
