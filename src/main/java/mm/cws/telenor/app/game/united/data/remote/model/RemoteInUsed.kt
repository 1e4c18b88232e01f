package mm.cws.telenor.app.game.united.data.remote.model

import unnamed.JsonName

/**
 * Each field defaults to null, so a missing JSON key stays null.
 */
data class RemoteInUsed(
    @JsonName("jersey")
    val jersey: Int? = null,
    @JsonName("background")
    val background: Int? = null,
    @JsonName("football")
    val football: Int? = null
)
