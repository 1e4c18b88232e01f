package mm.cws.telenor.app.game.united.data.remote.model

import unnamed.JsonName

/**
 * Envelope for the unlock result; data and status both default to null.
 */
data class RemoteUnlockLevelResponse(

    @JsonName("data")
    val data: RemoteUnlockLevelData? = null,

    @JsonName("status")
    val status: String? = null
)
