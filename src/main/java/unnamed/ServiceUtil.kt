package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.LocationManager
import androidx.core.app.ActivityCompat
import androidx.core.location.LocationManagerCompat

/** The device's location service and the app's location permission. */
object ServiceUtil {
    fun isLocationPermissionGranted(activity: Activity) = LocationUtils.hasLocationPermission(activity)

    /** The system would no longer ask: the user is sent to the app's settings page instead. */
    fun shouldShowSettings(activity: Activity) =
        !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)

    fun isLocationOn(context: Context) =
        LocationManagerCompat.isLocationEnabled(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
}
