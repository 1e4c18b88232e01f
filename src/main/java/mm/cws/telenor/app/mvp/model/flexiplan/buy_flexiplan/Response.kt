package mm.cws.telenor.app.mvp.model.flexiplan.buy_flexiplan

import unnamed.JsonName

/**
 * Both fields default to null, so a no-argument instance exists.
 */
data class Response (

    @JsonName("message"   ) var message   : String? = null,
    @JsonName("title"   ) var title   : String? = null

)
