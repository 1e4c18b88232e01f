/*
 * Gson request body that carries only a nullable token type.
 */
package mm.cws.telenor.app.mvp.model.jwt

import com.google.gson.annotations.SerializedName

data class JwtExchangeRequest (
    @SerializedName("tokenType")
    val tokenType: String? = null

)
