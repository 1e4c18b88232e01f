/*
 * Gson model of ticket prize data: title, warning text, available ticket count, and monthly and
 * grand RemotePrize entries, each null when absent.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import com.google.gson.annotations.SerializedName

data class RemoteTicketPrize(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("warningMessage")
    val warningMessage: String? = null,

    @SerializedName("availableTickets")
    val availableTickets: Int? = null,

    @SerializedName("monthly")
    val monthly: RemotePrize? = null,

    @SerializedName("grand")
    val grand: RemotePrize? = null
)
