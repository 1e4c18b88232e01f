package mm.cws.telenor.app.game.united.data.remote.model

import unnamed.JsonName

/**
 * status and data both default to null; check each before reading the message.
 */
data class RemoteJoinCodeSmsResponse(
        @JsonName("status")
        val status: String? = null,
        @JsonName("data")
        val data: RemoteJoinCodeSmsData? = null
)
