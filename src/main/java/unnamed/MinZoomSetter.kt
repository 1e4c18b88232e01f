/*
 * Callback that applies the given minimum zoom to the map and ignores the bounds.
 */
package unnamed

import com.google.android.gms.maps.GoogleMap

class MinZoomSetter(private val map: GoogleMap) : (q45, Float) -> Unit {
    override fun invoke(bounds: q45, minZoom: Float) {
        map.setMinZoomPreference(minZoom)
    }
}
