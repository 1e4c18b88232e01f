/*
 * Runs an in-app update check through the Play Core AppUpdateManager and reports each outcome as
 * an UpdateStateEvent on the updateState LiveData. checkForUpdate stores the coroutine scope,
 * skips unforced checks that fall inside the stored interval, and shows the legacy store dialog
 * when the installer is not on the accepted list. Otherwise it fetches AppUpdateInfo in a
 * coroutine, and handleUpdateAvailability picks an immediate flow, a flexible flow or the legacy
 * dialog. A flexible download registers this object as an install listener, which offers a restart
 * Snackbar. The host must forward onActivityResult and call onDestroy, which clears the shared
 * scope and update info.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack

/*
Initiate Update Check:-
        1. `updateHelper` = AppUpdateHelper(activity, dataManager)
        2. Observe `updateHelper.updateState`
        3. Call `updateHelper.checkForUpdate(Boolean, CoroutineScope, MyTmSergeantCallBack?)`

Required Implementations:-
      1. Handle `UpdateStateEvent` from `updateState`
      2. Pass `RequestCode` & `ResultCode` to `updateHelper.onActivityResult()`
      3. Call `updateHelper.onDestroy()` when the activity is destroyed
 */

class AppUpdateHelper constructor(
    private val activity: Activity,
    private val dataManager: HomeSessionManager
) : InstallStateUpdatedListener {

    /**
     * Set by checkForUpdate and used only through scope?.launch, so after onDestroy sets it to
     * null, pending launches silently do nothing.
     */
    private var scope: CoroutineScope? = null
    /**
     * Holds the latest fetched info and is read by every later step; startImmediateUpdate returns
     * early while it is null, for example after onDestroy.
     */
    private var appUpdateInfo: AppUpdateInfo? = null
    var callBack: MyTmSergeantCallBack? = null
        private set

    /**
     * Updated with postValue, so events from the coroutine reach observers on the main thread;
     * onDestroy posts null to clear it.
     */
    private val mutableUpdateState: MutableLiveData<UpdateStateEvent?> = MutableLiveData()

    val updateState: LiveData<UpdateStateEvent?> = mutableUpdateState

    /**
     * Created on first access; onDestroy reads updateManager, so it creates the manager even if no
     * check ever ran.
     */
    private val updateManagerLazy = lazy {
        AppUpdateManagerFactory.create(activity)
    }

    /**
     * Computed once; a null installer name, as for sideloaded installs, gives false.
     */
    private val installedFromPlayStore by lazy {
        val validFromPlayStore = listOf(
            "com.android.vending",
            "com.google.android.feedback"
        )

        return@lazy activity.packageManager.getInstallerPackageName(activity.packageName)
            .let { it != null && validFromPlayStore.contains(it) }
    }

    /**
     * Mirrors installedFromPlayStore and decides in checkForUpdate whether Play Core is used at
     * all.
     */
    private val updateCheckEnabled by lazy { isInstalledFromPlayStore() }

    val updateManager get() = updateManagerLazy.value

    fun isUpdateCheckEnabled() = updateCheckEnabled

    fun isInstalledFromPlayStore() = installedFromPlayStore

    // Stores the time of this check and tells whether the previous one lies within the interval
    private fun isRecentlyChecked(): Boolean {
        // The stored time plus the interval (2000 ms when none is set) is compared with now; e.g.
        // stored 1,000,000, now 1,001,500 gives 1,002,000 > now, so the check counts as recent.
        val timeElapsed = dataManager.sessionCount + (dataManager.getInterval() ?: 2000L)
        val now = System.currentTimeMillis()

        // The current time is stored on every call, including forced checks, so each call restarts
        // the window.
        return (timeElapsed > now).also {
            dataManager.sessionCount = now
        }
    }

    fun resetLastChecked() {
        // With zero stored, zero plus the interval lies far before the current epoch time, so the
        // next check is not throttled.
        dataManager.sessionCount = 0L
    }

    /**
     * Status is an UpdateAvailability constant, or -1 when no update flow could be started.
     */
    fun setUpdateState(status: Int, isForced: Boolean, msg: String?) {
        AppLogger.logObject("setUpdateState: $status; isForced: $isForced; msg: $msg")
        mutableUpdateState.postValue(UpdateStateEvent(status, isForced, msg))
    }

    fun showLegacyUpdateDialog(
        isForced: Boolean,
        heading: String? = dataManager.commonApiSettings?.appUpdatePopUpHeading,
        desc: String? = dataManager.commonApiSettings?.appUpdatePopUpDesc,
        packageName: String = "mm.com.atom.store"
    ) {
        // The shared flag is set before the destroyed check, so it becomes true even when no
        // dialog appears.
        LEGACY_DIALOG_FLAG.postValue(true)
        AppLogger.logObject("Showing legacy update dialog. isForced: $isForced")

        // if Activity is being destroyed return without Showing Dialog
        if (activity.isDestroyed || activity.isFinishing)
            return

        val binding = LegacyUpdateDialogBinding.inflate(activity.layoutInflater)

        binding.apply {
            titleText.text = heading
            descriptionText.text = desc
            // A forced dialog hides the dismiss icon and cannot be cancelled, leaving the store
            // button as the only action.
            dismissImage.visibility = if (isForced) View.GONE else View.VISIBLE
        }

        val dialog = AlertDialog.Builder(activity)
            .setView(binding.root)
            .setCancelable(!isForced)
            .setOnCancelListener { onLegacyDialogCancel(isForced) }
            .show()

        binding.dismissImage.setOnClickListener { onLegacyDismissClick(dialog, isForced, it) }
        binding.goToPlayStoreButton.setOnClickListener { onLegacyUpdateClick(packageName, dialog, it) }
    }

    private fun onLegacyDialogCancel(isForced: Boolean) {
        // Only optional dialogs post an event; a forced dialog that closes posts nothing.
        if (!isForced) setUpdateState(UpdateAvailability.UNKNOWN, isForced, "Dialog canceled")
    }

    private fun onLegacyDismissClick(dialog: AlertDialog, isForced: Boolean, view: View) {
        dialog.dismiss()
        if (!isForced) setUpdateState(UpdateAvailability.UNKNOWN, isForced, "On Dismiss button click")
    }

    private fun onLegacyUpdateClick(packageName: String, dialog: Dialog?, view: View) {
        openStore(packageName, dialog)
    }

    private fun handleUpdateAvailability(isForced: Boolean) {
        AppLogger.logObject("CheckUpdateInfo:- IsForced: $isForced; UpdateInfo: $appUpdateInfo")

        val updateAvailability = appUpdateInfo?.updateAvailability()

        // A null info or any other availability, including no update available, falls through to
        // the legacy dialog.
        when (updateAvailability) {
            UpdateAvailability.UPDATE_AVAILABLE -> onUpdateAvailable(isForced)

            UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                onUpdateInProgress(isForced)
            }

            else -> showLegacyUpdateDialog(isForced)
        }
    }

    private fun onUpdateAvailable(isForced: Boolean) {
        AppLogger.logObject("onUpdateAvailable. IsForced: $isForced")

        val isImmediateAllowed = appUpdateInfo?.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
        val isFlexibleAllowed = appUpdateInfo?.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)

        // Forced needs IMMEDIATE and unforced needs FLEXIBLE; e.g. forced with only FLEXIBLE
        // allowed posts a -1 event instead.
        when {
            isForced && isImmediateAllowed == true -> startImmediateUpdate()

            !isForced && isFlexibleAllowed == true -> startFlexibleUpdate()

            else -> {
                setUpdateState(
                    -1,
                    isForced,
                    "isImmediateAllowed: $isImmediateAllowed; isFlexibleAllowed: $isFlexibleAllowed"
                )
            }
        }
    }

    private fun onUpdateInProgress(isForced: Boolean) {
        AppLogger.logObject("Update InProgress. IsForced: $isForced")

        val updateStatus = appUpdateInfo?.installStatus()

        // When the download is not finished and the check is not forced, no flow starts and no
        // event is posted.
        if (updateStatus != InstallStatus.DOWNLOADED) {
            if (isForced) startImmediateUpdate()
        }

        /** If Update is Flexible and Downloaded but not installed (Installation is in progress)
         * */
        else {
            AppLogger.logObject(
                "Flexible update downloaded. " +
                        "$appUpdateInfo"
            )

            scope?.launch { awaitCompleteUpdate(updateManager) }
        }
    }

    private fun startImmediateUpdate() {
        val appUpdateInfo = appUpdateInfo ?: return
        try {
            // Request code 474 routes the result back to the immediate branch of onActivityResult.
            updateManager.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.IMMEDIATE,
                activity,
                474
            )
            AnalyticsEvents.updateFlow()
        } catch (e: Exception) {
            AppLogger.logThrowable(e)
            setUpdateState(-1, true, "Failed to start immediate. ${e.message}")
        }
    }

    private fun startFlexibleUpdate() {
        // An already downloaded flexible update skips the flow and only waits on the scope.
        if (appUpdateInfo?.installStatus() == InstallStatus.DOWNLOADED) {
            AppLogger.logObject(
                "Flexible update downloaded. " +
                        "$appUpdateInfo"
            )

            scope?.launch { awaitCompleteUpdate(updateManager) }
        } else {
            AppLogger.logObject(
                "Flexible update not downloaded. " +
                        "$appUpdateInfo"
            )

            appUpdateInfo?.let { appUpdateInfo ->
                try {
                    // Request code 575 is matched by the flexible branch of onActivityResult.
                    updateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.FLEXIBLE,
                        activity,
                        575
                    )
                    // Registered after the flow starts so onStateUpdate receives the DOWNLOADED
                    // state.
                    updateManager.registerListener(this)
                    AnalyticsEvents.updateFlow()
                } catch (e: Exception) {
                    AppLogger.logThrowable(e)
                    setUpdateState(-1, false, "Failed to start flexible. ${e.message}")
                }
            }
        }
    }

    // --------------- Check Update Stuff

    /** Checks for Flexible/Immediate Update
     *
     * Checks if latest version of app is installed. (Since it checks with Playstore!)
     *
     **/
    fun checkForUpdate(isForced: Boolean, coroutineScope: CoroutineScope, callBack: MyTmSergeantCallBack?) {
        AppLogger.logObject("checkUpdate:- isForced: $isForced; lastChecked = ${dataManager.sessionCount - System.currentTimeMillis()} ms ago")

        this.scope = coroutineScope
        this.callBack = callBack

        // A forced check ignores the throttle, though isRecentlyChecked still stores the time.
        if (isRecentlyChecked() && !isForced) {
            setUpdateState(UpdateAvailability.UNKNOWN, isForced, "Update checked recently")
            return
        }

        // When the installer is not accepted, Play Core is never queried.
        if (!updateCheckEnabled) {
            showLegacyUpdateDialog(isForced)
            return
        }

        AppLogger.logObject("Checking update")

        // Any exception from the fetch or from handling the result falls back to the legacy
        // dialog.
        coroutineScope.launch {
            try {
                appUpdateInfo = awaitAppUpdateInfo(updateManager)
                handleUpdateAvailability(isForced)
            } catch (e: Exception) {
                AppLogger.logErrorWithTag("", e)
                showLegacyUpdateDialog(isForced)
            }
        }
    }

    override fun onStateUpdate(state: InstallState) {
        AppLogger.logObject("onStateUpdate(): state = ${state.installStatus()}")

        if (state.installStatus() == InstallStatus.DOWNLOADED) {

            // The listener is unregistered only while the activity is alive; otherwise it stays
            // registered until onDestroy.
            if (!activity.isFinishing && !activity.isDestroyed) {
                Snackbar.make(
                    activity.findViewById(android.R.id.content),
                    "An update has just been downloaded.",
                    Snackbar.LENGTH_INDEFINITE
                )
                    .setAction("RESTART", this@AppUpdateHelper::onRestartClick)
                    .show()

                updateManager.unregisterListener(this) // Unregister listener
            }
        }
    }

    private fun onRestartClick(view: View) {
        // completeUpdate installs the downloaded flexible update, which restarts the app.
        updateManager.completeUpdate()
    }

    fun openStore(packageName: String = "mm.com.atom.store", dialog: Dialog? = null) {
        AnalyticsEvents.updateFlow()
        dialog?.dismiss()

        val intent = Intent(Intent.ACTION_VIEW)
        // The market scheme is tried first; if no activity handles it, the https store page is
        // tried and a second failure is ignored.
        intent.data = Uri.parse("market://details?id=$packageName")

        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            try {
                activity.startActivity(intent)
            } catch (e1: Exception) {
                // Let say it silently fails!!
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        AppLogger.logObject("onActivityResult: reqCode: $requestCode; resCode: $resultCode; data: $data")

        when (requestCode) {
            // For the immediate flow, RESULT_OK starts the flow again from the stored info, and
            // any other result finishes the activity, so a forced update cannot be bypassed.
            474 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> startImmediateUpdate()
                    else -> activity.finish()
                }
            }
            575 -> {
                // Every flexible result is reported as UNKNOWN, with the result code only in the
                // message.
                setUpdateState(UpdateAvailability.UNKNOWN, false, "ActivityResult = $resultCode")
            }
        }
    }

    fun onDestroy() {
        AppLogger.logObject("onDestroy")

        mutableUpdateState.postValue(null)
        updateManager.unregisterListener(this)
        scope = null
        appUpdateInfo = null
        callBack = null
    }

    companion object {
        /**
         * Shared by all instances in the process and never set back to false here.
         */
        private val LEGACY_DIALOG_FLAG = MutableLiveData(false)

        fun getLegacyDialogFlag() = LEGACY_DIALOG_FLAG
    }
}
