package mm.cws.telenor.app.game.united.data.remote.model

import unnamed.JsonName

/**
 * Unlike the response models, offerId is required and has no default.
 */
data class RemotePurchaseRequest(
    @JsonName("offerId")
    val offerId: String
)
