/*
 * Declares the hooks an implementer receives for an in-app notification: an action with an
 * optional screen and extras, a button tap, dismissal and display.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.clevertap.android.sdk.inapp.CTInAppAction;
import com.clevertap.android.sdk.inapp.CTInAppNotification;
import com.clevertap.android.sdk.inapp.CTInAppNotificationButton;

public interface InAppNotificationCallbacks {
    /**
     * May return a Bundle or null. The screen and customExtras arguments may be null.
     */
    @Nullable
    Bundle onAction(@NonNull CTInAppNotification notification, @NonNull CTInAppAction action, @Nullable String screen, @Nullable Bundle customExtras, @NonNull Context context);

    @Nullable
    Bundle onButtonTapped(@NonNull CTInAppNotification notification, @NonNull CTInAppNotificationButton button, @NonNull Context context);

    void onDismissed(@NonNull CTInAppNotification notification, @Nullable Bundle customExtras);

    void onShown(@NonNull CTInAppNotification notification, @Nullable Bundle customExtras);
}
