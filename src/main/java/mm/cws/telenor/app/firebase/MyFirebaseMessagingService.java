/*
 * Handles incoming Firebase Cloud Messaging messages. onMessageReceived copies the data payload
 * into a Bundle. When CleverTap claims the message, CleverTap renders it and the app only stores
 * it. Otherwise the method builds a NotificationCompat builder and a PendingIntent that opens
 * SplashActivity, and hands both to displayPushNotification. That method either posts a plain
 * notification at once or starts generatePictureStyleNotification to download a banner image
 * first. savePushNotification then parses the same data map and, if the message qualifies, stores
 * a NotificationEntity through the injected notificationRepository.
 */
package mm.cws.telenor.app.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import mm.cws.telenor.app.mvp.view.splash.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppLogger;
import unnamed.ColorIds;
import unnamed.DrawableResources;
import com.google.gson.annotations.SerializedName;
import unnamed.NotificationChannelFactory;
import unnamed.NotificationEntity;
import unnamed.NotificationRepository;
import unnamed.StringResourceIds;

public class MyFirebaseMessagingService extends Hilt_MyFirebaseMessagingService {
    private static final String TAG = "FCMService";
    private static final String KEY_TITLE = "title";
    private static final String KEY_BODY = "body";
    private static final String KEY_DESCRIPTION = "description";
    /**
     * Counter starting at 0 and shared by every instance of the service in the process;
     * getDynamicNotificationID reads from it.
     */
    private final static AtomicInteger atomicInteger = new AtomicInteger(0);
    /**
     * Assigned by MyFirebaseMessagingService_MembersInjector during onCreate; it is
     * package-private so the injector can write it. Only savePushNotification uses it.
     */
    NotificationRepository notificationRepository;

    public MyFirebaseMessagingService() {
    }

    /**
     * Returns 1, 2, 3 and so on, atomically, so each posted notification gets its own ID and does
     * not replace an earlier one.
     */
    public static int getDynamicNotificationID() {
        return atomicInteger.incrementAndGet();
    }

    /**
     * Holds the value of the "banner" data key after Gson parses it as a JSON object; for example
     * {"img":"a.png"} gives img "a.png", and any other fields are ignored.
     */
    private static class Banner {
        @SerializedName("img")
        public String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        try {
            log("From: " + remoteMessage.getFrom());
            // CleverTap inspects a Bundle, so the data map is copied entry by entry; an empty data
            // map skips the CleverTap check entirely.
            if (remoteMessage.getData().size() > 0) {

                Bundle bundle = new Bundle();
                for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                    bundle.putString(entry.getKey(), entry.getValue());
                }

                // When this check passes, the message goes to CleverTapAPI.createNotification and is
                // only saved. The local notification code below never runs for it.
                if (CleverTapAPI.getNotificationInfo(bundle).fromCleverTap) {
                    log("From CleverTap");

                    CleverTapAPI.createNotification(getApplicationContext(), bundle);
                    log("Notification created by CleverTap");
                    savePushNotification(remoteMessage.getData());
                    log("CleverTap Done");
                    return;
                }
            }
        } catch (Throwable throwable) {
            // Any exception thrown while checking or handing off to CleverTap is logged, and the
            // message then falls through to the local notification path below.
            log("Error parsing FCM message" + throwable.getMessage());
        }

        Intent activityIntent = new Intent(this, SplashActivity.class);
        activityIntent.setAction(Intent.ACTION_VIEW);

        // The link becomes the intent's data URI. PendingIntent matching compares data, so
        // messages with different links get distinct pending intents. Messages with the same link
        // or none share request code 0, and FLAG_UPDATE_CURRENT updates the existing one.
        if (remoteMessage.getData().containsKey("link")) {
            activityIntent.setData(Uri.parse(remoteMessage.getData().get("link")));
        }
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, activityIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Builder without a channel; displayPushNotification attaches the channel on Android O and
        // later.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        String body = "";
        // A notification payload with a body wins, with the title fixed to "MyTM". Otherwise the
        // data keys "title" and "body" must both exist. If either is missing, the builder gets no
        // title or text and body stays "".
        if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody() != null) {
            builder.setContentTitle("MyTM");
            builder.setContentText(remoteMessage.getNotification().getBody());
            body = remoteMessage.getNotification().getBody();
            log("Notification.Body:" + remoteMessage.getNotification().getBody());
            log("FCM.Data" + remoteMessage.getData());
        } else {
            log("FCM.Data" + remoteMessage.getData());
            JSONObject data = new JSONObject(remoteMessage.getData());
            if (data.has(KEY_TITLE) && data.has(KEY_BODY)) {
                try {
                    builder.setContentTitle(data.getString(KEY_TITLE));
                    builder.setContentText(data.getString(KEY_BODY));
                    body = data.getString(KEY_BODY);
                } catch (JSONException exception) {
                    AppLogger.logTaggedError(TAG, "JSONException parsing data", exception);
                }
            }
        }
        // Display and save each parse the same data map into their own JSONObject.
        displayPushNotification(remoteMessage.getData(), builder, pendingIntent, body);
        savePushNotification(remoteMessage.getData());
    }

    private void log(String message) {
        AppLogger.logTaggedText(TAG, message);
    }

    /**
     * Returns null when the "banner" key is absent or its value is not valid JSON for Banner; Gson
     * syntax errors extend JsonParseException, so they are logged here instead of propagating.
     */
    private Banner getBanner(JSONObject jsonObject) {
        Banner banner = null;
        if (jsonObject.has("banner")) {
            try {
                banner = new Gson().fromJson(jsonObject.getString("banner"), Banner.class);
            } catch (JSONException | JsonParseException exception) {
                AppLogger.logTaggedError(TAG, "Banner error", exception);
            }
        }
        return banner;
    }

    private String getDescription(JSONObject jsonObject) {
        // Prefers "description" and falls back to "nm"; getTitle does the same with "title" then
        // "nt".
        return getString(jsonObject, KEY_DESCRIPTION, "nm");
    }

    private String getTitle(JSONObject jsonObject) {
        return getString(jsonObject, KEY_TITLE, "nt");
    }

    private String getString(JSONObject jsonObject, String... keys) {
        // Returns the value of the first key present, in argument order, even if a later key also
        // exists; with none present the result is null.
        for (String key : keys) {
            if (jsonObject.has(key))
                return jsonObject.optString(key, null);
        }
        return null;
    }

    private void savePushNotification(Map<String, String> data) {
        // The entity starts with every field empty and createdAt 0; fields are filled only after
        // all checks pass.
        NotificationEntity notificationEntity = new NotificationEntity(null, null, null,
                null, null, null, 0, null, null);
        try {
            log("Saving notification");
            JSONObject jsonObject = new JSONObject(data);
            log("Notification.Data " + jsonObject);
            Banner banner = getBanner(jsonObject);
            String title = getTitle(jsonObject);
            String description = getDescription(jsonObject);
            // Saving needs an explicit shouldSave flag: "1" saves, while a missing flag or "0"
            // skips. A non-numeric value makes getInt throw JSONException, which the catch below
            // logs, so nothing is saved.
            if (jsonObject.has("shouldSave")) {
                if (jsonObject.getInt("shouldSave") == 0) {
                    log("Notification not saved as 0");
                    return;
                }
            } else {
                log("Notification not saved as no shouldSave");
                return;
            }
            // Title and description must both resolve, through their fallback keys, or the entity
            // is dropped.
            if (title != null && description != null) {
                if (jsonObject.has("id")) {
                    notificationEntity.setId(jsonObject.getString("id"));
                }

                if (jsonObject.has("link")) {
                    notificationEntity.setLink(jsonObject.getString("link"));
                }

                // created_at is stored in seconds. Without it, the current time in milliseconds is
                // divided by 1000, so 12345 ms becomes 12. A non-numeric created_at throws
                // JSONException and aborts the save.
                if (jsonObject.has("created_at")) {
                    notificationEntity.setCreatedAt(jsonObject.getLong("created_at"));
                } else {
                    long epochTime = System.currentTimeMillis() / 1000;
                    notificationEntity.setCreatedAt(epochTime);
                }

                if (jsonObject.has("date")) {
                    notificationEntity.setDate(jsonObject.getString("date"));
                }

                // img is copied only when the banner parsed, and it may still be null or empty.
                if (banner != null)
                    notificationEntity.setImg(banner.getImg());

                notificationEntity.setTitle(title);
                notificationEntity.setDescription(description);

                notificationRepository.saveNotificationInBackground(notificationEntity);
            } else {
                log("Notification not saved as no title or description");
            }
        } catch (JSONException exception) {
            AppLogger.logTaggedError(TAG, "Notification Not saved as Error", exception);
        }

    }

    /**
     * Reads the channel ID from string resources, and on Android O and later registers a "MyTM"
     * channel with default importance. The ID is returned on every API level so callers can pass
     * it to NotificationCompat.Builder. Registering an existing ID again does not duplicate the
     * channel.
     */
    public String createNotificationChannel(Context context) {
        String default_notification_channel_id = getApplicationContext().getString(StringResourceIds.default_notification_channel_id);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The manager comes from the passed context, while the ID string comes from the
            // application context.
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Android O requires a Notification Channel.
            CharSequence name = "MyTM";
            // Create the channel for the notification
            NotificationChannel mChannel = NotificationChannelFactory.createChannel(default_notification_channel_id, name, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(mChannel);
        }
        return default_notification_channel_id;
    }

    /**
     * A non-empty banner image sends the work to generatePictureStyleNotification, which downloads
     * the image off the main thread and posts later. Otherwise the passed builder is completed and
     * posted immediately. In the picture path the passed builder is not used, and the title comes
     * from the data keys "title" or "nt".
     */
    private void displayPushNotification(Map<String, String> data, NotificationCompat.Builder builder, PendingIntent pendingIntent, String body) {
        log("Displaying notification");
        JSONObject jsonObject = new JSONObject(data);
        Banner banner = getBanner(jsonObject);
        String title = getTitle(jsonObject);
        String description = getDescription(jsonObject);
        if (banner != null && !TextUtils.isEmpty(banner.getImg())) {
            log("Displaying picture style notification");
            new generatePictureStyleNotification(getApplicationContext(), title, description, banner.getImg(), pendingIntent, body).execute();
        } else {
            builder.setAutoCancel(true);
            builder.setSmallIcon(DrawableResources.icon_tm_white);
            // Re-applies body as the text; it already matches the text set in onMessageReceived,
            // or is "" when none was found.
            builder.setContentText(body);
            builder.setColor(getResources().getColor(ColorIds.colorAccent));
            builder.setContentIntent(pendingIntent);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            String channelId;

            // On Android O and later a notification without a channel is not shown, so the channel
            // is registered, with body as its description, and attached before notify.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                channelId = getApplicationContext().getString(StringResourceIds.default_notification_channel_id);
                NotificationChannel channel = NotificationChannelFactory.createChannel(channelId, "MyTM", NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription(body);
                notificationManager.createNotificationChannel(channel);
                builder.setChannelId(channelId);
            }

            // Each call takes a new ID from the shared counter, so this notification stacks with
            // earlier ones.
            notificationManager.notify(getDynamicNotificationID(), builder.build());
            log("Notification displayed manually");
        }
    }

    /**
     * Non-static inner AsyncTask that uses the outer service's getApplicationContext, getResources
     * and getSystemService, and keeps a reference to the service until it finishes. Arguments
     * given to execute are not read; all inputs come from the constructor.
     */
    public class generatePictureStyleNotification extends AsyncTask<String, Void, Bitmap>

    {

        private final Context mContext;
        private final String title, description, body;
        private final String imageUrl;
        private final PendingIntent pendingIntent;

        public generatePictureStyleNotification(Context context, String title, String description, String imageUrl, PendingIntent pendingIntent, String body) {
            super();
            this.mContext = context;
            this.title = title;
            this.description = description;
            this.imageUrl = imageUrl;
            this.pendingIntent = pendingIntent;
            this.body = body;
        }

        @Override
        protected Bitmap doInBackground(String... params) {

            Bitmap bitmap = null;
            try {
                URL url = new URL(imageUrl);
                HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                try {
                    connection.setDoInput(true);
                    connection.connect();
                    try (InputStream input = connection.getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(input);
                    }
                } finally {
                    // The finally releases the connection even if reading fails;
                    // try-with-resources closes the stream first.
                    connection.disconnect();
                }
            } catch (IOException e) {
                AppLogger.logThrowable(e);
            }
            return bitmap;

        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), createNotificationChannel(getApplicationContext()));
            builder.setAutoCancel(true);
            builder.setLargeIcon(bitmap);

            if (bitmap != null) {
                builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));
            }

            // A null or empty title leaves the notification with no content title rather than an
            // empty one.
            if (!TextUtils.isEmpty(this.title)) {
                builder.setContentTitle(this.title);
            }

            builder.setSmallIcon(DrawableResources.icon_tm_white);
            builder.setContentText(body);
            builder.setColor(getResources().getColor(ColorIds.colorAccent));
            builder.setContentIntent(pendingIntent);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            String channelId;
            // The builder already received the channel ID through createNotificationChannel; this
            // block registers the channel again with body as its description.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                channelId = getApplicationContext().getString(StringResourceIds.default_notification_channel_id);
                NotificationChannel channel = NotificationChannelFactory.createChannel(channelId, "MyTM", NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription(body);
                notificationManager.createNotificationChannel(channel);
                builder.setChannelId(channelId);
            }
            notificationManager.notify(getDynamicNotificationID(), builder.build());

        }
    }
}
