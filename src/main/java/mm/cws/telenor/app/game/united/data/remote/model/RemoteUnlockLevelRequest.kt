package mm.cws.telenor.app.game.united.data.remote.model

import unnamed.JsonName

/**
 * Carries the level to unlock; level has no default and may be null.
 */
data class RemoteUnlockLevelRequest (
    @JsonName("level")
    val level: Int?,
)
