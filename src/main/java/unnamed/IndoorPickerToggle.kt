/*
 * Function object that turns the map's indoor level picker on when invoked with extended true, and
 * off otherwise.
 */
package unnamed

import com.google.android.gms.maps.GoogleMap

class IndoorPickerToggle(private val map: GoogleMap) : (MapUpdateTarget, Boolean) -> Unit {
  override fun invoke(target: MapUpdateTarget, extended: Boolean) {
    applyIndoorLevelPicker(target, extended)
  }

  private fun applyIndoorLevelPicker(target: MapUpdateTarget, extended: Boolean) {
    map.uiSettings.isIndoorLevelPickerEnabled = extended
  }
}
