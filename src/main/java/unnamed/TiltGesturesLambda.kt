/*
 * A two-argument function object that sets the map's tilt-gesture setting to the Boolean it
 * receives.
 */
package unnamed

import com.google.android.gms.maps.GoogleMap

class TiltGesturesLambda(private val map: GoogleMap) : kotlin.jvm.functions.Function2<MapPropertiesNode, kotlin.Boolean, kotlin.Unit> {
    override fun invoke(node: MapPropertiesNode, enabled: kotlin.Boolean) {
        map.uiSettings.isTiltGesturesEnabled = enabled
    }
}
