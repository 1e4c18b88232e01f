package unnamed

import mm.cws.telenor.app.game.united.data.model.Alert
import mm.cws.telenor.app.game.united.data.model.PurchaseData

/** The Toh Toh United pack popup's state: the theme, what can be bought, the coupon call's loading and its error. */
data class CouponUiState(
    val type: Int? = null,
    val data: PurchaseData? = null,
    val loading: Boolean = false,
    val alert: Alert? = null,
)
