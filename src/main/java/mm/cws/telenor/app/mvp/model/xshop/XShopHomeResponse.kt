package mm.cws.telenor.app.mvp.model.xshop

import unnamed.JsonName

/**
 * Both fields default to null, so absent JSON keys stay null.
 */
data class XShopHomeResponse(

    @JsonName("data")
    val data: Data? = null,

    @JsonName("status")
    val status: String? = null
)
