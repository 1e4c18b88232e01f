/*
 * Parcelable request body for a refresh token, which Gson writes under the snake_case key.
 */
package mm.cws.telenor.app.mvp.model.jwt

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class JwtRefreshTokenRequest(
    @SerializedName("refresh_token")
    val refreshToken: String? = null
) : Parcelable
