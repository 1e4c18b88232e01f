// Stand-in for the device's Google Play services push registration (FirebaseMessaging's token),
// which the host lacks; robolectric.properties installs it for runs and tests.
package stubs.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's Google Play services push registration, which the host lacks (robolectric.properties
 * installs it): FirebaseMessaging hands out the token FCM gave this device, {@link #TOKEN}.
 */
@Implements(FirebaseMessaging.class)
public class PlayServicesMessagingStandIn {
    public static final String TOKEN = "host-fcm-token";

    @Implementation
    public Task<String> getToken() {
        return Tasks.forResult(TOKEN);
    }
}
