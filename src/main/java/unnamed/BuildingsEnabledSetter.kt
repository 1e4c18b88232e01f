/*
 * Ignores the MapSettingsNode and writes the Boolean to the held GoogleMap's isBuildingsEnabled
 * flag.
 */
package unnamed

import com.google.android.gms.maps.GoogleMap

class BuildingsEnabledSetter(private val map: GoogleMap) : Function2<MapSettingsNode, Boolean, Unit> {

  override operator fun invoke(applier: MapSettingsNode, value: Boolean) {
    map.isBuildingsEnabled = value
  }
}
