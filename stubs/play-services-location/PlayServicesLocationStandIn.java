// Stand-in for the device's Google Play services location (the fused location client), which the
// host lacks; robolectric.properties installs it for runs and tests.
package stubs.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Proxy;
import java.util.Collections;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's Google Play services location, which the host lacks (robolectric.properties
 * installs it): the fused location client answers with the platform location service's last
 * fix (GPS, else network), as the device's would (the application's location manager: the device has
 * one location service, where the host keeps a fix a manager), and hands that fix to a location request's
 * callback. A test sets the fix with Robolectric's location manager (simulateLocation).
 */
@Implements(LocationServices.class)
public class PlayServicesLocationStandIn {

    @Implementation
    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return client(activity);
    }

    @Implementation
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return client(context);
    }

    private static FusedLocationProviderClient client(Context context) {
        LocationManager manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        return (FusedLocationProviderClient) Proxy.newProxyInstance(
                FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        case "toString":
                            return "PlayServicesLocationStandIn";
                        case "getLastLocation":
                        case "getCurrentLocation":
                            return Tasks.forResult(lastFix(manager));
                        case "requestLocationUpdates": {
                            Location fix = lastFix(manager);
                            LocationCallback callback = null;
                            Looper looper = Looper.getMainLooper();
                            for (Object arg : args) {
                                if (arg instanceof LocationCallback) callback = (LocationCallback) arg;
                                if (arg instanceof Looper) looper = (Looper) arg;
                            }
                            if (fix != null && callback != null) {
                                LocationCallback target = callback;
                                new Handler(looper).post(() -> target.onLocationResult(
                                        LocationResult.create(Collections.singletonList(fix))));
                            }
                            return Tasks.forResult(null);
                        }
                        default:
                            return Task.class.isAssignableFrom(method.getReturnType()) ? Tasks.forResult(null) : null;
                    }
                });
    }

    private static Location lastFix(LocationManager manager) {
        Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return fix != null ? fix : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }
}
