package mm.cws.telenor.app.widgets.notificationBalanceWidget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import unnamed.AppLogger

/**
 * The balance notification's refresh button ("refreshNotificationBalanceWidget"): asks the service
 * to fetch the balance again while its notification stays up.
 */
class NotificationBalanceWidgetReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != "refreshNotificationBalanceWidget") return
        try {
            ContextCompat.startForegroundService(context,
                Intent(context, NotificationBalanceWidgetService::class.java).putExtra("extra_data_service_status", true))
        } catch (e: Exception) {
            AppLogger.logThrowable(e)
        }
    }
}
