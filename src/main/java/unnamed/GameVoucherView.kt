package unnamed

import mm.cws.telenor.app.mvp.model.xshop.game_voucher.GameVoucherDetailResponse
import mm.cws.telenor.app.mvp.model.xshop.game_voucher.GameVoucherOrderResponse
import mm.cws.telenor.app.mvp.model.xshop.order.GameVoucherOrderCheckout

/** The game / voucher page (GameVoucherFragment) as GameVoucherPresenter reports to it. */
interface GameVoucherView : ViewContract {
    fun showDetails(model: GameVoucherDetailResponse)
    fun showOrderResponse(model: GameVoucherOrderResponse)
    fun showCheckout(model: GameVoucherOrderCheckout)
    fun showError(msg: String)

    /** No session: the shared session-expired handling. */
    fun showLoginRequired() = onSessionExpired()
}
