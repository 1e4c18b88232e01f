/*
 * Hook that takes a notification builder with its context, bundle and instance config, and returns
 * a builder.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

public interface CleverTapInstanceFactory2 {
    Notifications.Builder configure(Context context, Bundle bundle, Notifications.Builder builder, CleverTapInstanceConfig config);
}
