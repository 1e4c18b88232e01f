package mm.cws.telenor.app.mvp.model.jwt

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import unnamed.JsonName

/**
 * The JSON key is snake_case refresh_token, not the camelCase property name.
 */
@Parcelize
data class JwtRefreshTokenRequest(
    @JsonName("refresh_token")
    val refreshToken: String? = null
) : Parcelable
