/*
 * Sealed set of repurchase dialog states; only ConfirmPopup carries data, an id and a message.
 */
package mm.cws.telenor.app.game.united.purchase

sealed class RePurchaseState {

    data object RepurchasePopup : RePurchaseState()

    data object LowBalancePopup : RePurchaseState()

    data class ConfirmPopup(val id: Int, val msg: String) : RePurchaseState()

}
