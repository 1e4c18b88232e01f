/*
 * Outer wrapper of the ticket prize reply.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Pairs a status string with the nested payload read from the data key.
 */
data class RemoteTicketPrizeResponse (

    @SerializedName("data")
    val data: RemoteTicketPrizeData? = null,

    @SerializedName("status")
    val status: String? = null
)
