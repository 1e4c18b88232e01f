package mm.cws.telenor.app.game.united.data.remote.model

import unnamed.JsonName

/**
 * Both fields are nullable, so callers must handle a missing data block.
 */
data class RemoteShopResponse(
    @JsonName("data")
    val data: RemoteShopData?,
    @JsonName("status")
    val status: String?
)
