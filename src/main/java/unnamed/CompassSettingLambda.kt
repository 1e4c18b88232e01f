/*
 * Function object that turns the map's compass on or off from the Boolean, ignoring the receiver.
 */
package unnamed

import com.google.android.gms.maps.GoogleMap

internal class CompassSettingLambda(
    private val map: GoogleMap,
) : Function2<q45, Boolean, Unit> {
    override fun invoke(receiver: q45, enabled: Boolean) {
        map.uiSettings.isCompassEnabled = enabled
    }
}
