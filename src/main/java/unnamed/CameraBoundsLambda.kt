/*
 * Two-argument function that ignores its node argument and confines the given map's camera target
 * to the passed bounds.
 */
package unnamed

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import kotlin.jvm.internal.Lambda

class CameraBoundsLambda(private val map: GoogleMap) :
  Lambda<Unit>(2),
  Function2<MapUpdateNode, LatLngBounds, Unit> {
  override fun invoke(node: MapUpdateNode, bounds: LatLngBounds) {
    map.setLatLngBoundsForCameraTarget(bounds)
  }
}
