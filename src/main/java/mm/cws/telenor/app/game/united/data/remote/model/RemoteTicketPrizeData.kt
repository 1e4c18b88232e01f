/*
 * Holds the payload of a ticket prize reply: app settings, response language, a type string and
 * the prize itself under attribute.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a missing JSON key leaves it null.
 */
data class RemoteTicketPrizeData(
    @SerializedName("appSettings")
    val appSettings: CommonApiSettings? = null,

    @SerializedName("responseLanguage")
    val responseLanguage: String? = null,

    @SerializedName("attribute")
    val attribute: RemoteTicketPrize? = null,

    @SerializedName("type")
    val type: String? = null
)
