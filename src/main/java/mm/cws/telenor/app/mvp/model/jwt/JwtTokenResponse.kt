/*
 * Parcelable token response parsed by Gson into a status string, a Data payload and an Error
 * entry, each null when absent.
 */
package mm.cws.telenor.app.mvp.model.jwt

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class JwtTokenResponse(
    @SerializedName("data")
    val data: Data? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("errors")
    val errors: Error? = null

) : Parcelable
