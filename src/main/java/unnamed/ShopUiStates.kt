package unnamed

import mm.cws.telenor.app.game.united.data.model.Alert
import mm.cws.telenor.app.game.united.data.model.Shop

/** The Toh Toh United shop's state: loading, its items by category and the calls' alert. */
data class ShopUiState(
    val isLoading: Boolean = false,
    val shops: List<Shop>? = null,
    val alert: Alert? = null,
)

/** Which step of the shop's purchase popup shows. */
enum class PopupState { PURCHASE_POPUP, LOW_BALANCE_POPUP, CONFIRM_PURCHASE_POPUP, SUCCESS_POPUP }

/** The purchase popup's steps, as the popup names them. */
typealias ShopPopupType = PopupState

/** The shop's purchase popup: its step, loading, the purchase's answer and the calls' alert. */
data class PurchaseUiState(
    val type: PopupState = PopupState.PURCHASE_POPUP,
    val isLoading: Boolean = false,
    val alert: Alert? = null,
    val error: Alert? = null,
)

/** What a shop purchase bought, as the shop's purchase events name it. */
enum class ItemType { Background, Football, Jersey }
