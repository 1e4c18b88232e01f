/*
 * Turns the map's scroll gestures on or off from the Boolean argument; the q45 argument is not
 * used.
 */
package unnamed

import com.google.android.gms.maps.GoogleMap

class ScrollGesturesSetter(
    private val map: GoogleMap
) : (q45, Boolean) -> Unit {
    override fun invoke(p1: q45, p2: Boolean) {
        map.uiSettings.isScrollGesturesEnabled = p2
    }
}
