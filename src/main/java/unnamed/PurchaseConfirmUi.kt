/*
 * Immutable state for a purchase confirmation view: the pack, result alerts, and low-balance and
 * loading flags.
 */
package unnamed

import mm.cws.telenor.app.game.united.data.model.Alert
import mm.cws.telenor.app.mvp.model.shop.Pack

data class PurchaseConfirmUi(
    val pack: Pack? = null,
    val buySuccess: Alert? = null,
    val lowBalance: Boolean = false,
    val loading: Boolean = false,
    val alert: Alert? = null,
)
