/*
 * UI snapshot for repurchase: the current popup, starting at RepurchasePopup, plus optional
 * purchase data, a loading flag and an alert.
 */
package mm.cws.telenor.app.game.united.purchase

import mm.cws.telenor.app.game.united.data.model.Alert
import mm.cws.telenor.app.game.united.data.model.PurchaseData

data class RePurchaseUi(
    val state: RePurchaseState = RePurchaseState.RepurchasePopup,
    val purchaseData: PurchaseData? = null,
    val loading: Boolean = false,
    val alert: Alert? = null
)
