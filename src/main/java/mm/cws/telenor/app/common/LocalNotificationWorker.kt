/*
 * Runs as a WorkManager job that builds and posts one notification from its input data: title,
 * text, link, an optional event extra, an image resource and a channel name. While the builder is
 * made, createChannel registers the channel on Android O and later and returns the name that
 * serves as the channel id. Tapping the notification opens SplashActivity with the link as its
 * data. If the notification permission is not granted, the work fails and nothing is posted.
 */
package mm.cws.telenor.app.common

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import mm.cws.telenor.app.mvp.view.splash.SplashActivity
import unnamed.AppLogger
import unnamed.DrawableResources

class LocalNotificationWorker(private val context: Context, workerParams: WorkerParameters) :
  Worker(context, workerParams) {
  override fun doWork(): Result {
    val intent = Intent(context, SplashActivity::class.java).apply {
      action = Intent.ACTION_VIEW
      data = Uri.parse(inputData.getString("link"))
      inputData.getString("event")?.let {
        putExtra("event", it)
      }
    }

    // Request code 0 with FLAG_UPDATE_CURRENT reuses the pending intent for any intent with the
    // same action, data and component, because intent matching ignores extras. For example, two
    // notifications with the same link share one pending intent, and the later event extra
    // replaces the earlier one.
    val pendingIntent = PendingIntent.getActivity(
      context,
      0,
      intent,
      PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    // 0 means there is no big picture. The same value is also the notification id at the notify
    // call, so all notifications without an image share id 0 and replace each other. Two
    // notifications with the same image also replace each other.
    val imageRes: Int = inputData.getInt("image", 0)

    val notificationBuilder = NotificationCompat.Builder(applicationContext, createChannel())
      .setSmallIcon(DrawableResources.icon_tm_white)
      .setAutoCancel(true)
      .setContentTitle(inputData.getString("title"))
      .setContentText(inputData.getString("text"))
      .setPriority(NotificationCompat.PRIORITY_DEFAULT)
      .setContentIntent(pendingIntent)

    if (imageRes != 0) {
      notificationBuilder.setStyle(
        NotificationCompat.BigPictureStyle()
          .bigPicture(BitmapFactory.decodeResource(context.resources, imageRes))
      )
    }


    with(NotificationManagerCompat.from(applicationContext)) {

      // This check comes after createChannel has already run, so the channel is registered even
      // when the work then fails.
      if (ActivityCompat.checkSelfPermission(
          context,
          Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
      ) {
        AppLogger.i("User accepted the notifications!")
      } else {
        return Result.failure()
      }

      notify(
        imageRes, notificationBuilder.build()
      )

    }
    return Result.success()
  }

  private fun createChannel(): String {
    // The one string is both the channel id and its user-visible name. Jobs without a "name" all
    // share the default channel.
    val name = inputData.getString("name") ?: "Local Notification"
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Register the channel with the system. You can't change the importance
      // or other notification behaviors after this.
      val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

      notificationManager
        .createNotificationChannel(
          NotificationChannel(name, name, NotificationManager.IMPORTANCE_DEFAULT)
        )
    }
    return name
  }

}
