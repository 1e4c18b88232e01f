/*
 * Declares the callbacks an account-switching screen takes from its presenters, as an interface on
 * top of ViewContract. Nearly every member has an empty default body, so an implementer overrides
 * only the events it cares about. Only onError, getAnalytics and getAppEventsLogger have no
 * default, so every implementer must supply them. Both inherited error callbacks route into
 * onError.
 */
package unnamed

import android.app.AlertDialog
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.mvp.model.ContactsList
import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack
import mm.cws.telenor.app.mvp.model.multi_account.SwitchAccountResponse
import mm.cws.telenor.app.mvp.model.multi_account.parent_mgt.AccountListItem
import mm.cws.telenor.app.mvp.model.multi_account.remove.Attribute

interface AccountSwitchView : ViewContract {

    fun onPhoneListLoaded(phoneNumber: String?, phoneList: List<AccountListItem>?) {}

    /**
     * Every error message ends up here, because both showErrorMessage and showErrorDialog forward
     * to it.
     */
    fun onError(message: String?)

    fun onAccountSwitched(response: SwitchAccountResponse?) {}

    fun onContactRemoved(item: ContactsList, attribute: Attribute) {}

    // The account picker's host-facing members (AccountSelectFragment).
    fun recreateScreen() {}

    fun registerCallBack(sergeantCallBack: MyTmSergeantCallBack?) {}

    fun unregisterCallBack(sergeantCallBack: MyTmSergeantCallBack?) {}

    fun setApiResponse(response: ApiResponse<*>?) {}

    fun onRetry() {}

    fun getAnalytics(): FirebaseAnalytics

    fun getAppEventsLogger(): AppEventsLogger

    fun setSwitching(isSwitching: Boolean, sergeantCallBack: MyTmSergeantCallBack?) {}

    /**
     * By default no dialog is built and null comes back, so callers must handle a missing dialog.
     */
    fun showDialog(title: String?, message: String?): AlertDialog? = null

    fun onSessionCleared(message: String?) {}

    fun onBackPressed() {}

    fun selectTab(index: Int) {}

    // The presenters' common view calls: an error message shows as onError's.
    override fun showErrorMessage(message: String?) = onError(message)

    /**
     * The title is dropped, and only the message reaches onError.
     */
    override fun showErrorDialog(title: String?, message: String?) = onError(message)

    override fun onSessionExpired() {}

    override fun onParentSessionRestored() {}

    override fun onSettingsLoaded(response: ApiResponse<*>?) {}

    override fun onSettingsFailed(callBack: MyTmSergeantCallBack?) {}

    override fun showMaintenanceDialog(callBack: MyTmSergeantCallBack?) {}

    override fun showUpdateDialog(forced: Boolean, callBack: MyTmSergeantCallBack?) {}

    override fun onFnfUnregistered() {}

    override fun openTab(index: Int) {}
}
