package unnamed

import mm.cws.telenor.app.mvp.model.xshop.order.GameVoucherOrderCheckout
import mm.cws.telenor.app.mvp.model.xshop.order.OtpValidationSuccessResponse

/** The X-Shop code screen (XShopOtpFragment) as GameVoucherOrderPresenter reports to it. */
interface OrderView : ViewContract {
    fun onOrderCheckoutSuccess(gameVoucherOrderCheckout: GameVoucherOrderCheckout)
    fun onOtpValidationSuccess(otpValidationSuccessResponse: OtpValidationSuccessResponse)
    fun showError(msg: String)
}
