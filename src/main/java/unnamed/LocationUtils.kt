package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat

/** The user's location for the shop locator. */
object LocationUtils {
    fun hasLocationPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** The last known location of any enabled provider, or null when none has one. */
    @SuppressLint("MissingPermission")
    fun fetchLocation(activity: Activity): Location? {
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.getProviders(true).firstNotNullOfOrNull { manager.getLastKnownLocation(it) }
    }
}
