package mm.cws.telenor.app.game.united.data.remote.model

import unnamed.mp7

/**
 * Unlike RemoteCouponDataResponse, this is not Parcelable. Both fields are nullable with no
 * defaults.
 */
data class RemoteHistoryPurchase(
    @mp7("data")
    val data: RemoteHistoryPurchaseData?,
    @mp7("status")
    val status: String?
)
