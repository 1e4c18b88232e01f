/*
 * Top-level add-ticket reply: a status string beside the nested data envelope.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import com.google.gson.annotations.SerializedName

data class RemoteAddTicketPrizeResponse(
    @field:SerializedName("data") val data: RemoteAddTicketPrizeData? = null,
    @field:SerializedName("status") val status: String? = null
)
