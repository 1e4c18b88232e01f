package unnamed

import mm.cws.telenor.app.mvp.model.shop.BuyPackDataAttribute
import mm.cws.telenor.app.mvp.model.shop.packv5.PackData

/** Turns a pack purchase's outcomes into the purchase screen's states (PurchasePopupManager). */
class PackPurchaseUseCase {
    /** The buy answer (code, attribute): shake-and-win when the pack plays it, else the server's message. */
    fun createPurchaseEvent(result: Pair<Int?, BuyPackDataAttribute?>, pack: PackData): ViewState =
        if (pack.isShakeNwin == 1) ViewState.ShakeAndWin(result.second, pack.shakeNwinDetails)
        else ViewState.Success(result.second)

    /** Too little balance: PurchasePopupManager shows the low-balance offer for this state. */
    fun createBalanceCheckEvent(): ViewState = ViewState.LoadingState
}
