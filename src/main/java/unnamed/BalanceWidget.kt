package unnamed

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

/**
 * The ongoing balance notification that the "balance_widgets" service setting turns on and off:
 * on starts NotificationBalanceWidgetService, which fetches the balance itself; off stops it.
 */
object BalanceWidget {
    private const val SERVICE =
        "mm.cws.telenor.app.widgets.notificationBalanceWidget.NotificationBalanceWidgetService"

    fun show(context: Context) {
        try {
            ContextCompat.startForegroundService(context,
                Intent().setClassName(context.packageName, SERVICE).putExtra("extra_data_service_status", true))
        } catch (e: Exception) {
            AppLogger.logThrowable(e)
        }
    }

    fun hide(context: Context) {
        WidgetManager.clear(context)
    }
}
