/*
 * Keeps an ongoing foreground notification showing the account's balance, data and voice figures
 * and refreshes them from the balance repository. A start either carries ready data, which is
 * shown at once, or carries none, in which case a blank placeholder may be posted before an
 * asynchronous fetch. Each fetched result passes through notifyUpdate, which rebuilds the
 * notification under id 11, keeps a repeating fetch ticker alive and, when the refresh button is
 * hidden, schedules a one-shot task that shows it again. The Handler and the coroutine scope both
 * run on the main thread, so balanceData and the flags are read and written there, and shutdown
 * cancels every pending task and the scope together.
 */
package mm.cws.telenor.app.widgets.notificationBalanceWidget

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.SystemClock
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.RemoteViews
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import mm.cws.telenor.app.mvp.view.splash.SplashActivity
import unnamed.AppLogger
import unnamed.ApiResult
import unnamed.BalanceRepository
import unnamed.BalanceText
import unnamed.BalanceWidgetData
import unnamed.ContextCompatHelper
import unnamed.DrawableResources
import unnamed.HomeSessionManager
import unnamed.LayoutIds3
import unnamed.NotificationCompatHelper
import unnamed.NotificationManagerHelper
import unnamed.ResourceIds
import unnamed.ServiceCompatHelper
import unnamed.AccountSessionManager
import unnamed.isOne
import unnamed.toJson2

class NotificationBalanceWidgetService : BaseBalanceWidgetService() {

    companion object {
        private const val TAG = "NotificationBalanceWidgetService"
    }

    /**
     * Latest data shown; its interval fields drive the ticker and the refresh cooldown, and
     * forceRefresh re-posts it.
     */
    private var balanceData: BalanceWidgetData? = null
    /**
     * Pending one-shot task that re-enables the refresh button; removed by scheduleRefresh when
     * the interval is missing and by shutdown.
     */
    private var balanceRefreshTask: Runnable? = null
    private var updateTickTask: Runnable? = null
    /**
     * Guards startUpdateTicker so the repeated calls from notifyUpdate do not stack several tick
     * loops.
     */
    private var tickerRunning = false
    /**
     * True while the refresh-button cooldown is pending, so a new start keeps the button hidden
     * until forceRefresh clears it.
     */
    private var refreshScheduled = false
    /**
     * True while only the blank placeholder is on screen; a failed fetch in that state shuts the
     * service down instead of leaving an empty notification.
     */
    private var placeholderShown = false

    /**
     * Cancelled in shutdown, after which further launches on the scope do not run.
     */
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    private val mainHandler by lazy { Handler(mainLooper) }

    lateinit var settings: HomeSessionManager
    /**
     * Must be assigned before the first fetchBalance runs, or the lateinit access throws.
     */
    lateinit var repository: BalanceRepository

    /**
     * Builds a bold title followed by the subtitle, e.g. title "5 GB" and subtitle "left" become
     * "<strong>5 GB</strong> left"; a null text yields an empty string on both sides.
     */
    private fun formatBalance(text: BalanceText?): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                "<strong>${text?.title ?: ""}</strong> ${text?.subtitle ?: ""}",
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            @Suppress("DEPRECATION") Html.fromHtml(
                "<strong>${text?.title ?: ""}</strong> ${text?.subtitle ?: ""}"
            )
        }
    }

    private fun buildNotification(widgetData: BalanceWidgetData): Notification {

        val refreshIntent = Intent(this, NotificationBalanceWidgetReceiver::class.java).apply {
            action = "refreshNotificationBalanceWidget"
        }
        // All three PendingIntents use request code 0; the two activity intents still stay
        // distinct because their action and data differ, and FLAG_UPDATE_CURRENT refreshes the
        // extras of an existing match.
        val refreshPendingIntent = PendingIntent.getBroadcast(
            this,
            0,
            refreshIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val mainIntent = PendingIntent.getActivity(
            this,
            0, Intent(this, SplashActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Opens SplashActivity with a view action and a deep-link URI; it is wired to the 3-dot
        // button, not to the notification body.
        val settings3DotIntent = PendingIntent.getActivity(
            this,
            0, Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://portal.example/serviceSetting"),
                this,
                SplashActivity::class.java
            ),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val collapsedView = buildCollapsedView(widgetData)
        val expandedView = buildExpandedView(widgetData, refreshPendingIntent, settings3DotIntent)

        // The channel id must match the one created in createNotificationChannel2. Ongoing with no
        // auto-cancel keeps it from being swiped away, and setOnlyAlertOnce stops each re-notify
        // under the same id from alerting again.
        return NotificationCompatHelper.Builder(
            this,
            "notification_balance_widget_channel",
        ).setSmallIcon(DrawableResources.ic_notification_logo).setCustomContentView(collapsedView)
            .setCustomBigContentView(expandedView)
            .setPriority(Notification.PRIORITY_DEFAULT)
            .setVisibility(Notification.VISIBILITY_PUBLIC)
            .setOngoing(true)
            .setShowWhen(false)
            .setAutoCancel(false)
            .setOnlyAlertOnce(true)
            .setContentIntent(mainIntent)
            .build()
    }

    private fun buildCollapsedView(widgetData: BalanceWidgetData): RemoteViews {
        return RemoteViews(packageName, LayoutIds3.notification_widget_collapse).apply {
            setTextViewText(
                ResourceIds.balanceAmount,
                formatBalance(widgetData.balance),
            )
            setTextViewText(
                ResourceIds.balanceMb,
                formatBalance(widgetData.data),
            )
            setTextViewText(
                ResourceIds.balanceMinutes,
                formatBalance(widgetData.voice),
            )
        }
    }

    /**
     * The parameter named mainIntent receives settings3DotIntent from buildNotification.
     */
    private fun buildExpandedView(
        widgetData: BalanceWidgetData,
        refreshPendingIntent: PendingIntent,
        mainIntent: PendingIntent,
    ): RemoteViews {
        return RemoteViews(packageName, LayoutIds3.notification_widget).apply {
            setTextViewText(
                ResourceIds.updateAt,
                widgetData.updated,
            )
            // The phone number reuses formatBalance with an empty subtitle so it renders bold like
            // the titles.
            setTextViewText(
                ResourceIds.phoneNumber,
                formatBalance(BalanceText(widgetData.msisdn, "")),
            )

            setTextViewText(
                ResourceIds.balanceAmount,
                formatBalance(widgetData.balance),
            )
            setTextViewText(
                ResourceIds.balanceMb,
                formatBalance(widgetData.data),
            )
            setTextViewText(
                ResourceIds.balanceMinutes,
                formatBalance(widgetData.voice),
            )

            AppLogger.v(
                TAG,
                "createCustomContentView ${widgetData.refreshButtonEnabled}"
            )
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // while the cooldown hides it.
            setViewVisibility(
                ResourceIds.buttonRefresh,
                if (widgetData.refreshButtonEnabled) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                },
            )

            setOnClickPendingIntent(ResourceIds.buttonRefresh, refreshPendingIntent)
            setOnClickPendingIntent(ResourceIds.button3Dot, mainIntent)
        }
    }

    private fun createNotificationChannel2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // The channel is silent with vibration off, so periodic updates arrive without sound
            // or buzz.
            val channel = NotificationChannel(
                "notification_balance_widget_channel",
                "Notification Balance Widget",
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = "You will get instant Balance update"
                setShowBadge(true)
                setSound(null, null)
                vibrationPattern = null
                enableVibration(false)
            }
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun notifyUpdate(widgetData: BalanceWidgetData) {
        AppLogger.v(TAG, "notifyUpdate ${widgetData.toJson2()}")

        // Checked before anything is drawn: a status other than one stops the service and removes
        // the notification.
        if (!widgetData.widgetFeatureStatus.isOne()) {
            shutdown()
            return
        }

        // This is checked on every update, so a revoked permission stops the service.
        if (ContextCompatHelper.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            shutdown()
            return
        }

        try {
            val notification = buildNotification(widgetData)

            val notificationManager = NotificationManagerHelper.from(this)

            AppLogger.v(TAG, "notifyUpdate Updated---------->")
            // Id 11 is the same id used for startForeground, so this replaces the foreground
            // notification in place.
            notificationManager.notify(11, notification)

        } catch (e: Exception) {
            AppLogger.e(TAG, "Failed to update notification: ${e.message}")
            shutdown()
            return
        }

        // A no-op when the ticker already runs; otherwise it starts once real data supplies a
        // positive auto interval.
        startUpdateTicker()

        // A hidden button means a manual fetch just happened, so the cooldown task is armed to
        // show it again.
        if (!widgetData.refreshButtonEnabled) {
            scheduleRefresh()
        }
    }

    /**
     * Runs when the cooldown ends: clears the flag first so a later scheduleRefresh can arm again,
     * then shows the button. With no data nothing is redrawn.
     */
    private fun forceRefresh() {
        refreshScheduled = false
        balanceData?.apply {
            balanceData = copy(
                refreshButtonEnabled = true
            )
            notifyUpdate(balanceData!!)
        }
    }

    private fun startForegroundNotification(widgetData: BalanceWidgetData) {
        try {
            val notification = buildNotification(widgetData)

            // On API 34+ the special-use foreground service type is passed explicitly
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ServiceCompatHelper.startForeground(
                    this,
                    11,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
                )
            } else {
                startForeground(11, notification)
            }
        } catch (e: Exception) {
            AppLogger.e(TAG, "Failed to start foreground notification: ${e.message}")
            shutdown()
        }
    }

    /**
     * Runs again from onDestroy after stopSelf; the second pass only repeats removals and
     * cancellations. refreshScheduled is not reset here.
     */
    private fun shutdown() {
        stopUpdateTicker()
        // Passing null removes every posted runnable, including both the tick task and the
        // cooldown task.
        mainHandler.removeCallbacksAndMessages(null)
        balanceRefreshTask = null
        stopForeground(true)
        stopSelf()
        job.cancel()
        scope.cancel()
    }

    private suspend fun fetchBalance(isScheduled: Boolean) {
        if (!AccountSessionManager.hasToken()) {
            shutdown()
            return
        }

        // A success with no attribute changes nothing.
        when (val response = repository.loadBalance()) {
            is unnamed.ApiResult.ApiSuccess -> {
                response.data.data?.attribute?.let { attribute ->
                    placeholderShown = false

                    // A scheduled tick keeps the current button state (shown when there is no data
                    // yet); a manual fetch hides it, so notifyUpdate then arms the cooldown. With
                    // a manual interval of 60, the button stays hidden 60 seconds.
                    val active = if (isScheduled) {
                        balanceData?.refreshButtonEnabled ?: true
                    } else {
                        false
                    }

                    balanceData = attribute.copy(
                        refreshButtonEnabled = active
                    )

                    notifyUpdate(
                        balanceData!!
                    )
                }
            }

            is unnamed.ApiResult.ApiFailure -> {
                AppLogger.v(TAG, "Update Notification Error----------> ${response.resolvedError.message}")
                // Once real data has been shown, a failure is only logged and the last
                // notification stays.
                if (placeholderShown) {
                    shutdown()
                }
            }
        }
    }

    // --- Service Lifecycle ---

    override fun onCreate() {
        super.onCreate()
        createNotificationChannel2()
    }

    override fun onDestroy() {
        super.onDestroy()
        shutdown()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent comes from a sticky restart. It takes the normal startup path, which posts
        // the placeholder as the foreground notification before fetching.
        if (intent == null) {
            return onStartCommand(Intent(), flags, startId)
        }

        // Typed lookup on API 33 (Tiramisu) and above
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "balanceWidgetData",
                BalanceWidgetData::class.java
            )
        } else {
            @Suppress("DEPRECATION") intent.getSerializableExtra("balanceWidgetData") as BalanceWidgetData?
        }

        val requestLoader =
            intent.getBooleanExtra("extra_data_service_status", false)

        // Ready data skips the fetch; the button stays hidden if a cooldown is still pending.
        if (data != null) {
            val balanceData = data.copy(
                refreshButtonEnabled = !refreshScheduled
            )

            this.balanceData = balanceData

            placeholderShown = false

            startForegroundNotification(balanceData)
            // Needed because startForegroundNotification posts the notification without going
            // through notifyUpdate.
            startUpdateTicker()
        } else {
            if (!requestLoader) {
                // Initial startup: Show placeholder instantly
                val balanceText = BalanceText(
                    "",
                    ""
                )

                // Feature status one and null intervals let the placeholder pass notifyUpdate's
                // checks without starting the ticker.
                val balanceData = BalanceWidgetData(
                    autoRefreshIntervalInSeconds = null,
                    balance = balanceText,
                    data = balanceText,
                    manualRefreshIntervalInSeconds = null,
                    msisdn = "",
                    updated = "",
                    voice = balanceText,
                    widgetFeatureStatus = 1,
                    refreshButtonEnabled = true,
                )

                placeholderShown = true
                startForegroundNotification(
                    balanceData
                )
            }

            // Fetch real data asynchronously
            scope.launch { fetchBalance(isScheduled = false) }
        }
        return START_STICKY
    }

    /**
     * Arms the cooldown once; a further call while it is pending is ignored.
     */
    fun scheduleRefresh() {
        if (refreshScheduled) return

        val delay = balanceData?.manualRefreshIntervalInSeconds ?: 0
        // A missing or non-positive interval cancels any pending cooldown instead of arming one.
        if (delay <= 0) {
            balanceRefreshTask?.let { mainHandler.removeCallbacks(it) }
            balanceRefreshTask = null
            return
        }

        refreshScheduled = true
        balanceRefreshTask = Runnable {
            forceRefresh()
        }

        // Delay in seconds becomes milliseconds on the uptime clock, e.g. 30 gives uptimeMillis()
        // + 30000; uptime stops during deep sleep, so only awake time counts.
        mainHandler.postAtTime(
            balanceRefreshTask!!,
            android.os.SystemClock.uptimeMillis() + delay * 1000L
        )
    }

    fun startUpdateTicker() {
        if (tickerRunning) return

        // The first delay uses the interval read now; later ticks re-read it from balanceData, so
        // a changed value takes effect from the next repost.
        val interval = balanceData?.autoRefreshIntervalInSeconds ?: 0
        if (interval <= 0) {
            stopUpdateTicker()
            return
        }

        tickerRunning = true

        updateTickTask?.let {
            mainHandler.removeCallbacks(it)
        }

        updateTickTask = object : Runnable {
            override fun run() {
                val latestBalance = balanceData

                val interval2 = latestBalance?.autoRefreshIntervalInSeconds ?: 0

                // Fetched data that drops the auto interval to zero or null ends the loop here.
                if (interval2 <= 0) {
                    stopUpdateTicker()
                    return
                }

                // The fetch is launched without waiting, so the next tick is posted right away;
                // with an interval of 300 a fetch starts every 300 seconds.
                scope.launch { fetchBalance(isScheduled = true) }

                mainHandler.postAtTime(
                    this,
                    android.os.SystemClock.uptimeMillis() + interval2 * 1000L
                )
            }
        }

        mainHandler.postDelayed(
            updateTickTask!!,
            interval * 1000L
        )

    }

    fun stopUpdateTicker() {
        updateTickTask?.let { mainHandler.removeCallbacks(it) }
        updateTickTask = null
        // Clearing the flag lets a later startUpdateTicker begin a fresh loop.
        tickerRunning = false
    }

    /**
     * Returning null makes this a started-only service that clients cannot bind to.
     */
    override fun onBind(intent: Intent?): IBinder? = null
}
