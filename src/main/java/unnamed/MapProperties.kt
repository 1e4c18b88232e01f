/*
 * Holds map display settings as an immutable value for Compose, with hand-written value equality,
 * hashing and string form.
 */
package unnamed

import com.google.maps.android.compose.MapType
import androidx.compose.runtime.Immutable
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import java.util.Objects

/**
 * Every property has a default, so callers pass only what they change; the default zoom range is 3
 * to 21.
 */
@Immutable
class MapProperties(
    val isBuildingEnabled: Boolean = false,
    val isIndoorEnabled: Boolean = false,
    val isMyLocationEnabled: Boolean = false,
    val isTrafficEnabled: Boolean = false,
    val latLngBoundsForCameraTarget: LatLngBounds? = null,
    val mapStyleOptions: MapStyleOptions? = null,
    val mapType: MapType = MapType.NORMAL,
    val maxZoomPreference: Float = 21F,
    val minZoomPreference: Float = 3F
) {
    /**
     * Two instances are equal only when all nine properties match, which lets Compose treat an
     * unchanged configuration as the same value.
     */
    override fun equals(other: Any?): Boolean =
        other is MapProperties &&
            isBuildingEnabled == other.isBuildingEnabled &&
            isIndoorEnabled == other.isIndoorEnabled &&
            isMyLocationEnabled == other.isMyLocationEnabled &&
            isTrafficEnabled == other.isTrafficEnabled &&
            latLngBoundsForCameraTarget == other.latLngBoundsForCameraTarget &&
            mapStyleOptions == other.mapStyleOptions &&
            mapType == other.mapType &&
            maxZoomPreference == other.maxZoomPreference &&
            minZoomPreference == other.minZoomPreference

    /**
     * Hashes the same nine properties that equals compares, so equal instances always produce
     * equal hash codes.
     */
    override fun hashCode(): Int = Objects.hash(
        isBuildingEnabled,
        isIndoorEnabled,
        isMyLocationEnabled,
        isTrafficEnabled,
        latLngBoundsForCameraTarget,
        mapStyleOptions,
        mapType,
        maxZoomPreference,
        minZoomPreference
    )

    /**
     * Lists every property by name and value, in declaration order.
     */
    override fun toString(): String =
        "MapProperties(isBuildingEnabled=$isBuildingEnabled, isIndoorEnabled=$isIndoorEnabled, " +
            "isMyLocationEnabled=$isMyLocationEnabled, isTrafficEnabled=$isTrafficEnabled, " +
            "latLngBoundsForCameraTarget=$latLngBoundsForCameraTarget, mapStyleOptions=$mapStyleOptions, " +
            "mapType=$mapType, maxZoomPreference=$maxZoomPreference, minZoomPreference=$minZoomPreference)"
}
