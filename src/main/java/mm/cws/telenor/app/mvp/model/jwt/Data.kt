/*
 * Parcelable payload carried inside JwtTokenResponse and mapped by Gson. Each field defaults to
 * null, so keys missing from the JSON leave that field null.
 */
package mm.cws.telenor.app.mvp.model.jwt

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName
import mm.cws.telenor.app.mvp.model.CommonApiSettings

@Parcelize
data class Data(
    @SerializedName("appSettings")
    val appSettings: CommonApiSettings? = null,
    @SerializedName("responseLanguage")
    val responseLanguage: String? = null,
    @SerializedName("attribute")
    val attribute: Attribute? = null,
    @SerializedName("type")
    val type: String? = null
) : Parcelable
