package mm.cws.telenor.app.mvp.view

import android.content.DialogInterface
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.View
import android.widget.Toast
import com.facebook.CallbackManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.R
import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.mvp.MvpApp
import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack
import mm.cws.telenor.app.mvp.view.login.LoginActivity
import unnamed.AppUpdateHelper
import unnamed.ContainerHost
import unnamed.DeepLinkHandler
import unnamed.HomeSessionManager
import unnamed.LoadingDialog
import unnamed.LocaleUtils
import unnamed.ViewContract

/**
 * Base of the MVP screens: owns the activity's component (subclasses inject in inject() or
 * injectActivity()), applies the app language, inflates getLayoutId(), and answers the presenter's
 * ViewContract with dialogs and routes.
 */
abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManager<Any>, ViewContract,
    ContainerHost {

    private val componentManager by lazy { ActivityComponentManager(this) }
    private var loadingDialog: LoadingDialog? = null
    private var updateHelper: AppUpdateHelper? = null

    val dataManager: HomeSessionManager?
        get() = (application as? MvpApp)?.dataManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    protected open fun inject() {}

    protected open fun injectActivity() {}

    /** Store page of the app, for the dashboard's update button. */
    val inAppUpdateManager: AppUpdateHelper by lazy { AppUpdateHelper(this, dataManager!!) }

    val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(this) }

    /** The app-events logger that screen events go to beside Firebase. */
    fun getAnalyticsContext(): AppEventsLogger = AppEventsLogger.newLogger(this)

    /** The layout set as content in onCreate; 0 sets none. */
    protected open fun getLayoutId(): Int = 0

    /** The root of the layout set from getLayoutId(), or null before one is set. */
    protected open val contentView: View?
        get() = findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleUtils.wrapContext(newBase) ?: newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleUtils.initialize(this)
        if (getLayoutId() != 0) setContentView(getLayoutId())
    }

    override fun onDestroy() {
        loadingDialog?.dismiss()
        updateHelper?.onDestroy()
        super.onDestroy()
    }

    /** Receives the Facebook share dialog's result (the shake-and-win prize's share). */
    val resultHandler: CallbackManager = CallbackManager.Factory.create()

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        updateHelper?.onActivityResult(requestCode, resultCode, data)
        resultHandler.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Keeps the link the app was opened with for the dashboard, which consumes it once it is up,
     * then reports that the link is handled.
     */
    fun handleDeepLinkIntent(intent: Intent?, onHandled: () -> Unit) {
        intent?.data?.let { dataManager?.photoUri = it }
        onHandled()
    }

    /** No stored token: the user signs in. */
    open fun onUserAccessKeyMissing() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    /** A stored token: straight to the dashboard. */
    open fun onUserAccessKeyFound(isFromLogin: Boolean) {
        startActivity(
            Intent(this, AtomDashboardHostActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra("isFromLogin", isFromLogin)
        )
        finish()
    }

    override fun showLoading() {
        // One dialog is created lazily and reused, and the user cannot cancel it.
        val dialog = loadingDialog ?: LoadingDialog(this).also {
            it.setCancelable(false)
            loadingDialog = it
        }
        if (!isFinishing) dialog.show()
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
    }

    fun resetProgress() = hideLoading()

    /** A screen's content (cards) has arrived: the loading indicator goes. */
    fun onContentLoaded() = hideLoading()

    fun onCardsUpdated() = hideLoading()

    fun showProgressDialog() = showLoading()

    fun hideProgressDialog() = hideLoading()

    /** A link to a bottom tab opens that tab and goes no further; any other link is routed on. */
    fun onOpenBottomNavFragment(deepLink: DeepLinkHandler): Boolean {
        val item = deepLink.toBottomNavItem() ?: return true
        openTab(item.ordinal)
        return false
    }

    /** The link router's navigation state (its screen's loading, as CardRedesignFragment reads it) is on. */
    open fun handleDeeplinkSuccess() = showProgressDialog()

    /** The link router's navigation state is off: its screen has loaded (a link that opened nothing closes there). */
    open fun handleDeeplinkFailure() = hideProgressDialog()

    /** Drops what the ended session left in memory (balance, profile, caches). */
    fun clearSessionState() {
        dataManager?.clearAllSavedData()
    }

    /** The user signs in again: the login screen replaces every screen of the old session. */
    fun openLoginScreen() {
        startActivity(
            Intent(this, LoginActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }

    override fun showErrorMessage(message: String?) {
        Toast.makeText(this, message ?: getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
    }

    override fun showErrorDialog(title: String?, message: String?) {
        if (isFinishing) return
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.label_ok, null)
            .show()
    }

    /** The session can no longer be refreshed: it is cleared and the user signs in again. */
    override fun onSessionExpired() {
        dataManager?.clearAllSavedData()
        dataManager?.clearAll()
        startActivity(
            Intent(this, LoginActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }

    override fun onParentSessionRestored() {
        recreate()
    }

    override fun onSettingsLoaded(response: ApiResponse<*>?) {}

    /** Settings could not be fetched: the user may retry, which asks the caller again. */
    override fun onSettingsFailed(callBack: MyTmSergeantCallBack?) {
        callBack?.onRemoteFailed()
        if (isFinishing) return
        AlertDialog.Builder(this)
            .setMessage(R.string.something_went_wrong)
            .setCancelable(false)
            .setPositiveButton(R.string.retry) { _, _ -> recreate() }
            .show()
    }

    /** Maintenance blocks the app: the dialog cannot be dismissed, OK closes the app. */
    override fun showMaintenanceDialog(callBack: MyTmSergeantCallBack?) {
        callBack?.onMaintananceModeOn()
        if (isFinishing) return
        AlertDialog.Builder(this)
            .setTitle(R.string.maintenance)
            .setMessage(R.string.maintenance_description)
            .setCancelable(false)
            .setPositiveButton(R.string.label_ok) { _, _ -> finishAffinity() }
            .show()
    }

    /**
     * A forced update leaves the user at the prompt; an optional one goes on once the prompt is
     * answered or no update flow starts.
     */
    override fun showUpdateDialog(forced: Boolean, callBack: MyTmSergeantCallBack?) {
        val manager = dataManager ?: return
        val helper = updateHelper ?: AppUpdateHelper(this, manager).also { helper ->
            updateHelper = helper
            helper.updateState.observe(this) { event ->
                if (event != null && !event.isForced) helper.callBack?.goForward()
            }
        }
        helper.checkForUpdate(forced, lifecycleScope, callBack)
    }

    override fun onFnfUnregistered() {}

    override fun openTab(tab: Int) {}

    /** A title and message with OK, whose tap runs [listener] (the Speed+ screen's failure answer). */
    fun showAlertDialog(title: String?, message: String?, listener: DialogInterface.OnClickListener?) {
        if (isFinishing) return
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.label_ok, listener)
            .show()
    }

    /** A title and message with OK, whose tap runs [listener]; [cancelable] as given (the data options page's error). */
    fun showCommonDialog(title: String?, message: String?, cancelable: Boolean, listener: DialogInterface.OnClickListener?): AlertDialog? {
        if (isFinishing) return null
        return AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(R.string.label_ok, listener)
            .show()
    }

    /** A title and message with OK, whose tap runs [listener] (the FnF subscription's answer). */
    fun showTitledDialog(title: String?, message: String?, listener: DialogInterface.OnClickListener?): AlertDialog? =
        showCommonDialog(title, message, true, listener)

    /** A question with OK, which runs [listener], and Cancel (removing a linked number). */
    fun showConfirmationDialog(title: String?, message: String?, listener: DialogInterface.OnClickListener?): AlertDialog? {
        if (isFinishing) return null
        return AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.label_ok, listener)
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** A title and message with OK (the linked numbers' limit). */
    fun showAlert(title: String?, message: String?): AlertDialog? = showCommonDialog(title, message, true, null)
}
