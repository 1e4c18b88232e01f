package unnamed

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

/**
 * Keeps the ongoing balance notification (NotificationBalanceWidgetService) in step with the home
 * balance: each balance for a number with the widget feature on is handed to the service, and a
 * signed-out session stops it.
 */
object WidgetManager {
    private const val SERVICE =
        "mm.cws.telenor.app.widgets.notificationBalanceWidget.NotificationBalanceWidgetService"

    private fun serviceIntent(context: Context): Intent =
        Intent().setClassName(context.packageName, SERVICE)

    /**
     * The service reads the balance from "balanceWidgetData"; with "extra_data_service_status" set
     * it keeps its current notification while it fetches.
     */
    fun updateBalance(context: Context, balanceWidgetData: BalanceWidgetData?, requestLoader: Boolean) {
        if (balanceWidgetData == null || !balanceWidgetData.widgetFeatureStatus.isOne()) return
        val intent = serviceIntent(context)
            .putExtra("balanceWidgetData", balanceWidgetData)
            .putExtra("extra_data_service_status", requestLoader)
        try {
            ContextCompat.startForegroundService(context, intent)
        } catch (e: Exception) {
            AppLogger.logThrowable(e)
        }
    }

    fun clear(context: Context) {
        context.stopService(serviceIntent(context))
    }
}
