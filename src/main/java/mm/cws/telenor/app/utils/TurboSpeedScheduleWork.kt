/*
 * A WorkManager worker that posts one Speed+ notification with a large picture each time it runs.
 * Tapping the notification opens SplashActivity with an ACTION_VIEW intent that carries a
 * deep-link URI. doWork builds the PendingIntent and decodes the image. It then gets the channel
 * id from ensureNotificationChannel, builds the notification on that channel, posts it and reports
 * success. On API 26 and later the channel must exist before notify is called, which is why it is
 * set up before the builder is created.
 */
package mm.cws.telenor.app.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import mm.com.atom.store.R
import mm.cws.telenor.app.mvp.view.splash.SplashActivity

class TurboSpeedScheduleWork(
    private val context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        // FLAG_IMMUTABLE is required on API 31 and later. FLAG_UPDATE_CURRENT reuses any existing
        // PendingIntent with the same request code 0 and refreshes its extras instead of creating
        // another one.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            Intent(context, SplashActivity::class.java).apply {
                data = Uri.parse("https://app.example/turbo-speed")
                action = Intent.ACTION_VIEW
            },
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val largeBitmap = BitmapFactory.decodeResource(
            context.resources,
            R.drawable.turbo_notification_img
        )
        // The builder is given the returned id, so the channel this notification is posted on is
        // always the one that was just created.
        val channelId = context.ensureNotificationChannel()
        val notification = NotificationCompat.Builder(applicationContext, channelId)
            .setSmallIcon(R.drawable.icon_tm_white)
            .setAutoCancel(true)
            .setContentTitle("Speed+ service")
            .setContentText(
                "Speed+ \u1014\u1032\u1037 50% \u1021\u1011\u102d \u1015\u102d\u102f\u1015\u102d\u102f\u1019\u103c\u1014\u103a\u1006\u1014\u103a\u1005\u103d\u102c video \u1014\u103e\u1004\u1037\u103a gaming \u1021\u1010\u103d\u1031\u1037\u1021\u1000\u103c\u102f\u1036\u1000\u102d\u102f \u1001\u1036\u1005\u102c\u1038\u101c\u102d\u102f\u1000\u103a\u1015\u102b\u104b"
            )
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(largeBitmap)
                    .bigLargeIcon(null as android.graphics.Bitmap?)
            )
        // Android replaces an existing notification that has the same id. Because this id is
        // fixed, each run overwrites the previous Speed+ notification instead of stacking a new
        // one.
        NotificationManagerCompat.from(applicationContext).notify(12345, notification.build())
        // doWork has no failure or retry branch, so WorkManager treats every completed run as
        // successful.
        return Result.success()
    }

    /**
     * Reads the channel id from resources and, on API 26 and later, registers the channel.
     * Creating a channel whose id already exists only updates its name, so calling this on every
     * run does not add duplicate channels.
     */
    private fun Context.ensureNotificationChannel(): String {
        val channelId = getString(R.string.turbo_notification_channel_id)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationChannel = NotificationChannel(
                channelId,
                "MyTM",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(notificationChannel)
        }
        return channelId
    }
}
