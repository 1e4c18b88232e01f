package unnamed

import mm.cws.telenor.app.mvp.model.fnf.ResendOtpResponse
import mm.cws.telenor.app.mvp.model.fnf.ValidateOtpResponse

/** The FnF share's one-time code step, as FnfOtpPresenter reports to it. */
interface OtpView : ViewContract {
    fun showSessionExpired()

    fun showProgress()

    fun hideProgress()

    fun showError(message: String)

    fun showMessageDialog(title: String, message: String)

    fun onResendOtpSuccess(response: ResendOtpResponse)

    fun showValidationError(response: ValidateOtpResponse)
}
