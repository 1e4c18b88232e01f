package mm.cws.telenor.app.game.united.data.remote.model

import unnamed.JsonName

/**
 * joinCode has no default, so a request cannot be built without it.
 */
data class RemoteJoinCodeSmsRequest(
        @JsonName("joinCode")
        val joinCode: String
)
