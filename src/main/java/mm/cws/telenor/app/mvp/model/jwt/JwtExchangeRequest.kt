package mm.cws.telenor.app.mvp.model.jwt

import unnamed.JsonName

/**
 * Not Parcelable, unlike the other jwt models, so it cannot be put into a Bundle as-is.
 */
data class JwtExchangeRequest (
    @JsonName("tokenType")
    val tokenType: String? = null

)
