/*
 * Wraps the add-ticket attribute with app settings, response language and type. Every field
 * defaults to null, so keys missing from the JSON stay null.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import com.google.gson.annotations.SerializedName

data class RemoteAddTicketPrizeData(
    @field:SerializedName("appSettings") val appSettings: CommonApiSettings? = null,
    @field:SerializedName("responseLanguage") val responseLanguage: String? = null,
    @field:SerializedName("attribute") val attribute: RemoteAddTicketPrize? = null,
    @field:SerializedName("type") val type: String? = null
)
