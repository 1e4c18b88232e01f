/*
 * Wraps a CleverTap client behind the AnalyticsTracker interface and keeps one tracker for the
 * whole process in the companion object. initialize builds the client on its first call and stores
 * it, so later calls and current return that same tracker. current only logs a warning while
 * nothing has been built yet. Each tracking call logs its payload through AppLogger, then hands it
 * to the matching CleverTapAPI push method.
 */
package mm.cws.telenor.app.utils.cleverTap

import android.app.Application
import android.app.NotificationManager
import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.clevertap.android.sdk.CleverTapAPI
import unnamed.AnalyticsTracker
import unnamed.AppLogger
import unnamed.StringResourceIds
import unnamed.toJsonPlain

class CleverTapTracker(private val cleverTapAPI: CleverTapAPI) : AnalyticsTracker {
    companion object {
        /**
         * Only initialize assigns this, and always with a non-null tracker; cleverTapInstance and
         * current read it.
         */
        private var instance: AnalyticsTracker? = null

        /** The tracker once [initialize] has built it, else null. */
        fun cleverTapInstance(): AnalyticsTracker? = instance

        @JvmStatic
        fun initialize(application: Application): AnalyticsTracker {
            // Reuses the stored tracker when one exists, so createClient and its SDK side effects
            // (lifecycle registration, channel creation, listener) run only on the first call.
            return (instance
                    ?: CleverTapTracker(createClient(application))).also {
                instance = it
            }
        }

        private fun createClient(app: Application): CleverTapAPI {
            CleverTapAPI.setDebugLevel(CleverTapAPI.LogLevel.OFF)
            ActivityLifecycleCallback.register(app)
            val accountID = app.getString(StringResourceIds.clever_tap_account_id)
            val cleverTapApi = CleverTapAPI.getDefaultInstance(app, accountID)
            // Creates a notification channel with default importance for the pushes this client
            // receives.
            CleverTapAPI.createNotificationChannel(
                    app,
                    "atom",
                    "ATOM",
                    "ATOM",
                    NotificationManager.IMPORTANCE_DEFAULT,
                    true
            )

            // Incoming push payloads are only logged here, not handled.
            cleverTapApi.setCTPushNotificationListener { pushNotificationPayload ->
                AppLogger.log("CleverTapAnalytics", "Push: $pushNotificationPayload")
            }
            return cleverTapApi
        }

        @JvmStatic
        val current: AnalyticsTracker?
            get() {
                if (instance == null) {
                    AppLogger.warn("CleverTap is not initialized.")
                }
                return instance
            }
    }

    override val cleverTapInstance: CleverTapAPI
        get() = cleverTapAPI

    override fun trackEvent(event: String, map: Map<String, Any>?) {
        AppLogger.log("CleverTapAnalytics", "CleverTapEvent: $event + ${map.toJsonPlain()}")

        //region: track event
        map?.apply {
            // map?.apply returns the non-null map, so the name-only pushEvent after the elvis runs
            // only when map is null.
            cleverTapAPI.pushEvent(event, this)
        } ?: cleverTapAPI.pushEvent(event)
        //endregion
    }

    override fun trackDetailedEvent(details: HashMap<String, Any>, items: ArrayList<HashMap<String, Any>>) {
        AppLogger.log("CleverTapAnalytics", "RevenueEvent: ${details.toJsonPlain()}")
        cleverTapAPI.pushChargedEvent(details, items)
    }

    override fun trackScreen(event: String) {
        // Screens are sent as ordinary events with no properties.
        trackEvent(event, null)
    }

    override fun updateProfile(properties: HashMap<String, Any>) {
        AppLogger.log("CleverTapAnalytics", "ProfileEvent: ${properties.toJsonPlain()}")
        cleverTapAPI.pushProfile(properties)
    }
}
