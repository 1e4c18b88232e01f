package unnamed

import com.google.android.gms.maps.model.IndoorBuilding

/**
 * Both callbacks default to no-ops, so implementers override only what they need.
 */
interface IndoorBuildingListener {
    /**
     * Called when the user changes which level is displayed.
     */
    fun onIndoorLevelActivated(indoorBuilding: IndoorBuilding) {}

    /**
     * Called when the building focused by the user changes.
     */
    fun onIndoorBuildingFocused() {}
}
