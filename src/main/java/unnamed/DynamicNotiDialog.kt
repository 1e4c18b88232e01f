/*
 * Picks the first not-yet-seen notification from a dashboard popup response and shows it as either
 * a text alert with a countdown close button or a full-screen image dialog.
 * showDynamicNotification reads the stored UserInfo JSON to find seen ids. showNotificationDialog
 * builds the dialog through createDialogForType and wires the confirm and close callbacks, an
 * optional auto-close job and the dismiss and cancel listeners. Seen ids are stored as JSON under
 * the data manager's prefKey by saveDynamicNotiUserInfo. A shared closeHandled flag keeps close
 * handling from running twice when a button or timer cancels the dialog.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.google.gson.Gson

import java.util.Date
import java.util.HashSet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

import mm.cws.telenor.app.api.model.responsemodel.dashboard.DashboardPopupResponse
import mm.cws.telenor.app.deeplink.DeeplinkNavigator
import mm.cws.telenor.app.mvp.model.dashboard.dynamic_notification.DynamicNoti
import mm.cws.telenor.app.mvp.model.in_app_user_info.UserInfo
import mm.cws.telenor.app.mvp.view.BaseActivity

/**
 * Builds the text-and-image alert; its close button stays inert until the countdown from duration
 * reaches its end.
 */
private fun createDefaultDialog(
    context: Context,
    coroutineScope: CoroutineScope,
    noti: DynamicNoti,
    confirmListener: NotificationClickListener,
    cancelListener: NotificationClickListener,
    duration: Int?
): Dialog {
    val binding = PopupDynamicNotiBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    )

    // Set texts
    binding.tvTitle.setTextOrHide(noti.title)
    binding.tvDescription.setTextOrHide(noti.desc)

    // Set Image
    binding.ivImage.apply {
        val imgLink3x = noti.image?.imgUrl3x;
        val imgLink2x = noti.image?.imgUrl2x
        // The 2x link is chosen below 750 px of screen width, for example 720, and the 3x link
        // otherwise; the view shows only when the chosen link is non-null.
        isVisible = (if (DisplayUtil.screenWidth < 750) imgLink2x else imgLink3x) != null

        val hostActivity = binding.ivImage.context as? Activity
        // When the view context is not an Activity, hostActivity is null, both checks pass and the
        // image still loads.
        if (hostActivity?.isDestroyed != true && hostActivity?.isFinishing != true) {
            // If building the request throws, the error is logged and the null result skips
            // into(), leaving the image empty.
            try {
                com.bumptech.glide.Glide.with(binding.ivImage.context.applicationContext)
                    .load(
                        if (DisplayUtil.screenWidth < 750) imgLink2x else imgLink3x
                    )
            } catch (e: Exception) {
                e.logThrowable()
                null
            }?.into(binding.ivImage)
        }
    }


    // Confirm is offered only for a non-blank link, so a notification without a link can only be
    // closed.
    binding.btnConfirm.isVisible = noti.link.isNullOrBlank().not()

    return AlertDialog.Builder(context, R.style.AlertDialogTransparent)
        .setView(binding.root)
        .setCancelable(false)
        .create()
        .apply {

            // A null duration counts as 0, so the flow emits only -1 and closing is enabled at
            // once; a duration of 3 emits 3, 2 and 1 a second apart, then -1.
            val timer = (duration ?: 0)
            // Counts down once per second, then emits -1 when the time is up
            val countdownFlow = flow {
                var time = timer

                while (time > 0) {
                    emit(time)
                    delay(1000L)
                    time--
                }
                emit(-1)
            }

            coroutineScope.launch {
                countdownFlow.collectLatest { t ->
                    if(t == -1) {
                        // After the countdown, the close button cancels through
                        // cancelNotification, and touching outside cancels too, which reaches the
                        // cancel listener set in showNotificationDialog.
                        binding.btnClose.text = context.getString(R.string.close)
                        // Set close button listeners
                        binding.btnClose.setOnClickListener { cancelNotification(noti, this@apply, cancelListener) }
                        setCanceledOnTouchOutside(true)

                    }else  {
                        binding.btnClose.text = context.getString(R.string.remaining_secs, t.toString())
                        // While seconds remain, taps on close do nothing and outside touches are
                        // ignored.
                        binding.btnClose.setOnClickListener {   }
                        setCanceledOnTouchOutside(false)
                    }
                }
            }

            if (binding.btnConfirm.isVisible) {
                binding.btnConfirm.setOnClickListener { confirmNotification(noti, this, confirmListener) }
            }

        }
}

/**
 * Text is set even when hidden, so a blank value leaves the view GONE but not cleared.
 */
private fun TextView.setTextOrHide(value: String?) {
    text = value
    visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
}

/**
 * Builds a full-screen image dialog where tapping the image confirms and the cancel button closes;
 * unlike the default dialog it has no countdown.
 */
private fun createImageDialog(
    context: Context,
    noti: DynamicNoti,
    confirmListener: NotificationClickListener,
    cancelListener: NotificationClickListener,
): Dialog {
    val dialog = Dialog(context, R.style.DialogTransparent)
    val binding = PopupImageBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
    )
    dialog.setContentView(binding.root)
    dialog.setCancelable(false)

    // The window fills the screen so the ConstraintLayout biases in setImagePosition can place the
    // image anywhere on it.
    dialog.window?.setLayout(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
    )

    // On a 1080 by 2340 screen the image is capped at 720 wide and max(1170, 1080) = 1170 high.
    binding.imageView.maxWidth = DisplayUtil.screenWidth * 2 / 3
    binding.imageView.maxHeight = maxOf(DisplayUtil.screenHeight / 2, DisplayUtil.screenWidth)

    binding.imageView.apply {
        val imgLink3x = noti.image?.imgUrl3x
        val imgLink2x = noti.image?.imgUrl2x
        val imgLink = if (DisplayUtil.screenWidth < 750) {
            imgLink2x
        } else {
            imgLink3x
        }

        val hostActivity = binding.imageView.context as? Activity
        if (hostActivity?.isDestroyed != true && hostActivity?.isFinishing != true) {
            try {
                com.bumptech.glide.Glide.with(binding.imageView.context.applicationContext)
                    .load(imgLink)
            } catch (e: Exception) {
                e.logThrowable()
                null
            }?.into(binding.imageView)
        }
    }

    // A missing position means centered, which leaves the layout biases untouched.
    setImagePosition(binding.imageView, noti.position ?: "center")

    binding.btnCancel.setOnClickListener { cancelNotification(noti, dialog, cancelListener) }
    binding.imageView.setOnClickListener { confirmNotification(noti, dialog, confirmListener) }

    return dialog
}

/**
 * Routes a link either through deeplink mapping or to the in-app browser; a null link or a null
 * navigator opens nothing.
 */
private fun openLink(
    navigator: DeeplinkNavigator?,
    activity: BaseActivity,
    link: String?,
    title: String?,
    id: Int
) {
    link ?: return
    // Links containing this host are parsed and mapped to in-app screens, with the callback
    // opening a bottom navigation fragment.
    if (link.contains("deeplinks.example")) {
        AppLogger.logTaggedText("handleLinks", link)
        val uri = Uri.parse(link)

        navigator?.handleUriWithMapping(uri) { activity.onOpenBottomNavFragment(it) }

    } else {
        AppLogger.logTaggedText("handleLinks", link)
        navigator?.openInAppBrowser(link, title, id)
    }
}

/**
 * Sends a named analytics event with no parameters.
 */
private fun trackPopupEvent(
    activity: BaseActivity,
    name: String
) {
    FacebookFirebaseTracker.dispatchEvent(
        eventLogger = activity.getAnalyticsContext(),
        firebaseAnalytics = activity.firebaseAnalytics,
        b = null,
        eventName = name
    )
}

private fun cancelNotification(
    noti: DynamicNoti,
    dialog: Dialog?,
    listener: NotificationClickListener
) {
    // When isClickAllowed is false the click is ignored and the dialog stays open.
    if (!AccountSessionManager.getDataManager().isClickAllowed) return
    listener.onClick(noti)
    // Cancelling runs after the listener, which has already set closeHandled, so the cancel
    // listener skips its own close handling.
    dialog?.cancel()
}

private fun confirmNotification(
    noti: DynamicNoti,
    dialog: Dialog?,
    listener: NotificationClickListener
) {
    if (!AccountSessionManager.getDataManager().isClickAllowed) return
    listener.onClick(noti)
    dialog?.cancel()
}

/**
 * Adds the notification's uniqueId to the seen set in the stored UserInfo JSON, creating the
 * record or set when absent; nothing is saved without a prefKey.
 */
private fun saveDynamicNotiUserInfo(
    dataManager: HomeSessionManager,
    noti: DynamicNoti,
    markSeen: Boolean
) {
    if (dataManager.prefKey == null) {
        return
    }
    AppLogger.logTaggedText("saveDynamicNotiUserInfo ", "called")
    // A null or empty stored string starts a fresh UserInfo instead of parsing; with markSeen
    // false it is saved with no seen set.
    if (dataManager.getStringPair(dataManager.prefKey) == null || dataManager.getStringPair(dataManager.prefKey).isEmpty()
    ) {
        val data = UserInfo()
        val dynamicNotiInfo: MutableSet<Long> = HashSet()
        if (markSeen) {
            dynamicNotiInfo.add(noti.uniqueId)
            data.dynamicNotiInfo = dynamicNotiInfo
        }
        AppLogger.logTaggedText("saveDynamicNotiUserInfo 2",
            Gson().toJson(data)
        )
        dataManager.saveStringPair(
            dataManager.prefKey,
            Gson().toJson(data)
        )
    } else {
        var data = Gson().fromJson(
            dataManager.getStringPair(dataManager.prefKey),
            UserInfo::class.java
        )
        // Each branch covers one shape of stored data: unparsed null, a record without a seen set,
        // or an existing set that is added to in place.
        if (data == null) {
            data = UserInfo()
            val dynamicNotiInfo: MutableSet<Long> = HashSet()
            if (markSeen) {
                dynamicNotiInfo.add(noti.uniqueId)
                data.dynamicNotiInfo = dynamicNotiInfo
            }
        } else if (data.getDynamicNotiInfo() == null) {
            val dynamicNotiInfo: MutableSet<Long> = HashSet()
            if (markSeen) {
                dynamicNotiInfo.add(noti.uniqueId)
                data.dynamicNotiInfo = dynamicNotiInfo
            }
        } else {
            if (markSeen) {
                data.getDynamicNotiInfo().add(noti.uniqueId)
            }
        }
        AppLogger.logTaggedText("saveDynamicNotiUserInfo 1",
            Gson().toJson(data)
        )
        dataManager.saveStringPair(
            dataManager.prefKey,
            Gson().toJson(data)
        )
    }
}

/**
 * Positions are matched by substring, so "bottom_right" sets vertical bias 1 and horizontal bias
 * 1; the view's layout params must be ConstraintLayout params or the cast throws.
 */
private fun setImagePosition(imageView: View, position: String) {
    if (position == "center") return
    val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams

    if (position.contains("top")) layoutParams.verticalBias = 0F
    if (position.contains("bottom")) layoutParams.verticalBias = 1F
    if (position.contains("left")) layoutParams.horizontalBias = 0F
    if (position.contains("right")) layoutParams.horizontalBias = 1F

    // Assigning the params back makes the view apply the new biases.
    imageView.layoutParams = layoutParams
}

/**
 * Returns true only when a dialog is shown; it returns false for an empty list, when every
 * notification is already seen, or when the chosen entry is null or has an unknown type.
 */
fun showDynamicNotification(
    context: Context,
    activity: BaseActivity,
    coroutineScope: CoroutineScope,
    dataManager: HomeSessionManager,
    navigator: DeeplinkNavigator?,
    dynamicNotification: DashboardPopupResponse.DynamicNotificationResponse,
    onDismiss: () -> Unit
): Boolean {
    val duration = dynamicNotification.appOpenPopUpTimer
    val dynamicNotiList = dynamicNotification.notifications
    if (dynamicNotiList.isNullOrEmpty()) return false
    // showing logic
    val userInfo =
        Gson().fromJson(
            dataManager.getStringPair(dataManager.prefKey),
            UserInfo::class.java
        )

    // With no seen ids stored, the first notification is shown without checking the rest.
    if (userInfo == null || (userInfo.dynamicNotiInfo == null || userInfo.dynamicNotiInfo.isEmpty()
        )
    ) {
        return showNotificationDialog(
            context,
            activity,
            coroutineScope,
            dataManager,
            navigator,
            dynamicNotiList[0],
            duration,
            onDismiss
        )
    } else {
        // Shows the first entry whose id is not in the seen set; with ids 5, 7 and 9 and seen {5},
        // the notification with id 7 is shown.
        for (i in dynamicNotiList.indices) {
            if (userInfo.dynamicNotiInfo
                    .contains(dynamicNotiList[i]?.uniqueId) == false
            ) {
                return showNotificationDialog(
                    context, activity, coroutineScope,
                    dataManager, navigator, dynamicNotiList[i], duration, onDismiss
                )
            }
        }

        return false
    }
}
/**
 * Shows one notification and wires its callbacks; returns false for a null notification or an
 * unsupported type.
 */
private fun showNotificationDialog(
    context: Context,
    activity: BaseActivity,
    coroutineScope: CoroutineScope,
    dataManager: HomeSessionManager,
    navigator: DeeplinkNavigator?,
    noti: DynamicNoti?,
    duration: Int?,
    onDismiss: () -> Unit
): Boolean {
    if (noti == null) {
        return false
    }

    // Set by the confirm, close and auto-close paths so that the cancel listener's close handling
    // runs only for cancels that none of them handled.
    var closeHandled = false
    val dialog = createDialogForType(
        context, coroutineScope, noti, duration,
        { clickNotification ->
            closeHandled = true
            // Handle confirm click
            HomePopupState.onDynamicNotificationButtonClick()
            // Confirm always marks the notification as seen and calls onDismiss. A link is opened
            // only when there is one.
            saveDynamicNotiUserInfo(dataManager, noti, true)
            // Confirm always marks the notification seen, while close marks it only when it has no
            // link, so a linked notification that is just closed can be shown again.
            if (!TextUtils.isEmpty(noti.link)) {
                openLink(navigator,  activity, noti.link, noti.title, -1)
            }
            onDismiss()
            trackPopupEvent(activity, "Popup_viewmore")
        }, { clickNotification ->
            closeHandled = true

            if (TextUtils.isEmpty(noti.link)) {
                saveDynamicNotiUserInfo( dataManager, noti, true)
            }

            trackPopupEvent(activity, "Popup_Close")
            onDismiss()
        }
    ) ?: return false


    // closePopUpSec is in seconds, so 5 becomes a 5000 ms delay; null disables auto-close.
    val notifAutoCloseTimer = noti.closePopUpSec?.times(1000)?.toLong()

    var dynamicNotifAutoCloseJob: Job? = null
    dialog.apply {

        setOnShowListener {
            HomePopupState.setShowing()

            // The timer starts only once the dialog is actually shown.
            dynamicNotifAutoCloseJob = if (notifAutoCloseTimer != null) {
                coroutineScope.launch {
                    try {
                        delay(notifAutoCloseTimer)
                        closeHandled = true
                        dialog.cancel()
                        onDismiss()
                    } finally {
                        // The finally block also runs when the dismiss listener cancels the job,
                        // dismissing the dialog in that case as well.
                        dialog.dismiss()
                    }
                }
            } else {
                null
            }
        }

        // Fires after both cancel and dismiss, updating the home popup state and stopping any
        // pending auto-close.
        setOnDismissListener {
            HomePopupState.onDynamicNotificationShown()
            dynamicNotifAutoCloseJob?.cancel()
        }

        setOnCancelListener {
            if (!closeHandled) {
                closeHandled = true
                if (TextUtils.isEmpty(noti.link)) {
                    saveDynamicNotiUserInfo(dataManager, noti, true)
                }
                trackPopupEvent(activity, "Popup_Close")
                onDismiss()
            }
            // Every cancel, whatever triggered it, stores a flag and the current time keyed by the
            // account's MSISDN.
            val msisdn = AccountSessionManager.getMsisdn()
            dataManager.saveBoolean(msisdn, true)
            dataManager.setLastTime(msisdn, Date().time)


            // View-once notifications are marked seen on any cancel, even when they have a link.
            if (noti.isViewOnce != null) {
                val viewOnce = noti.isViewOnce
                if (viewOnce != null && viewOnce == 1) {
                    saveDynamicNotiUserInfo(dataManager, noti, true)
                }
            }
        }
        show()
        // Further popups are suppressed from the moment this dialog is shown.
        dataManager.setSuppressPopup(true)
    }
    return true
}
/**
 * Selects the dialog builder from the notification type; any type other than "default" or
 * "pop_up_image" yields null.
 */
private fun createDialogForType(
    context: Context,
    coroutineScope: CoroutineScope,
    noti: DynamicNoti,
    duration: Int?,
    confirmListener: NotificationClickListener,
    cancelListener: NotificationClickListener
): Dialog? {
    return when (noti.type) {
        "default" -> createDefaultDialog(
            context,
            coroutineScope,
            noti,
            confirmListener,
            cancelListener,
            duration
        )

        "pop_up_image" -> createImageDialog(
            context,
            noti,
            confirmListener,
            cancelListener
        )

        else -> null
    }
}
