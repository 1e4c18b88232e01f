package mm.cws.telenor.app.game.united.data.remote.model

import unnamed.JsonName

/**
 * message is nullable, so callers must handle a reply without it.
 */
data class RemoteJoinCodeSms(
        @JsonName("message")
        val message: String? = null
)
