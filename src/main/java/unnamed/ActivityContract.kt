package unnamed

import android.app.AlertDialog
import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack

/**
 * What the legacy `mvp.view.BaseFragment` screens ask of the activity hosting them: its bars and
 * title, progress, dialogs and the maintenance callback. An activity that does not implement it
 * leaves these calls unanswered.
 */
interface ActivityContract {
    fun setBackVisible(visible: Boolean)
    fun setDrawerEnabled(enabled: Boolean)
    fun setToolbarVisible(visible: Boolean)
    fun setToolbarTitle(title: String)
    fun setNavigationEnabled(enabled: Boolean)
    fun setFabVisible(visible: Boolean)
    fun showLowBalanceDialog()
    fun showProgress()
    fun clearDialogs()
    fun toggleCallback(enabled: Boolean, callback: MyTmSergeantCallBack)
    fun removeCallback(callback: MyTmSergeantCallBack)
    fun showDialog(title: String?, message: String?): AlertDialog?
    fun showLoading()
    fun hideLoading()
    fun navigateToHome()
    fun navigateBack()
    fun showErrorMessage(title: String?, message: String?)
}
