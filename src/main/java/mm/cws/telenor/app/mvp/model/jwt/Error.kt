/*
 * Parcelable error entry of a JWT token response, holding one nullable message.
 */
package mm.cws.telenor.app.mvp.model.jwt

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class Error(
    @SerializedName("message")
    val message: String? = null
) : Parcelable
