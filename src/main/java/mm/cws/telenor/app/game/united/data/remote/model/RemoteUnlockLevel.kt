package mm.cws.telenor.app.game.united.data.remote.model

import unnamed.JsonName

/**
 * Supplies the title and message that RemoteAlert requires; either may be null.
 */
data class RemoteUnlockLevel(

    @JsonName("message")
    override val message: String? = null,

    @JsonName("title")
    override val title: String? = null

): RemoteAlert
