/*
 * Holds what an entry point needs: whether a pack purchase is required, plus any coupon data.
 */
package unnamed

import mm.cws.telenor.app.api.model.responsemodel.topia.TopiaCouponData

data class TopiaEntryPointViewData(
    val isPackPurchaseRequired: Boolean,
    val couponData: TopiaCouponData?,
)
