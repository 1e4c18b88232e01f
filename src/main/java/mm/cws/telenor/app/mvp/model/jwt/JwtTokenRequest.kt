/*
 * Parcelable request body that carries a single nullable code for Gson.
 */
package mm.cws.telenor.app.mvp.model.jwt

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class JwtTokenRequest(
    @SerializedName("code")
    val code: String? = null
) : Parcelable
