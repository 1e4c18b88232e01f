package unnamed

/** The steps of the complaint's location screen (NcLocationPermissionScreen). */
sealed class PermissionState {
    object Init : PermissionState()
    class Checking : PermissionState()
    object Granted : PermissionState()
    object LocationEnabled : PermissionState()
    object Loaded : PermissionState()
}
