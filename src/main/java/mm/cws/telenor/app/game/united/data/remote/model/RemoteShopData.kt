/*
 * Top-level shop response, in which only attribute is non-null in Kotlin, although Gson does not
 * enforce Kotlin nullability when it parses.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import com.google.gson.annotations.SerializedName

data class RemoteShopData(
    @SerializedName("appSettings")
    val appSettings: CommonApiSettings?,
    @SerializedName("attribute")
    val attribute: RemoteShopAttribute,
    @SerializedName("responseLanguage")
    val responseLanguage: String?,
    @SerializedName("type")
    val type: String?
)
