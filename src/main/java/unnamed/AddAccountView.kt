package unnamed

import mm.cws.telenor.app.mvp.model.multi_account.AddLinkedAccountResponse

/** The add-number screen (AddAccountFragment), as AddLinkedAccountPresenter reports to it. */
interface AddAccountView : ViewContract {
    fun showMessage(message: String)

    /** The backend sent the number its one-time code: the code screen opens. */
    fun navigateToOtp(response: AddLinkedAccountResponse, msisdn: String)

    override fun showErrorDialog(title: String, message: String)

    fun showProgress()

    fun hideProgress()

    fun showDefaultError() = showMessage("Something went wrong")
}

/** Asks the backend to link [phoneNumber] to the signed-in number (it sends that number a code). */
interface CallMeBackContract {
    fun addLinkedAccount(phoneNumber: String)
}
