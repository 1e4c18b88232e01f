/*
 * Wraps androidx notification, service and permission helpers behind objects; each call passes
 * straight through to the matching androidx class.
 */
package unnamed

import android.app.Notification
import android.app.Service
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat

/** androidx's NotificationCompat under the name the balance notification calls it. */
object NotificationCompatHelper {
    /**
     * A subclass with no members of its own, so it builds notifications exactly as
     * NotificationCompat.Builder does.
     */
    class Builder(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId)
}

/** androidx's NotificationManagerCompat. */
object NotificationManagerHelper {
    fun from(context: Context): NotificationManagerCompat = NotificationManagerCompat.from(context)
}

/** androidx's ServiceCompat. */
object ServiceCompatHelper {
    /**
     * ServiceCompat applies the foreground service type only on platform versions that support it.
     */
    fun startForeground(service: Service, id: Int, notification: Notification, foregroundServiceType: Int) =
        ServiceCompat.startForeground(service, id, notification, foregroundServiceType)
}

/** androidx's ContextCompat. */
object ContextCompatHelper {
    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
     */
    fun checkSelfPermission(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
