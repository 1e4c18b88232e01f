package unnamed

/**
 * One outcome of AppUpdateHelper: an UpdateAvailability / InstallStatus value, or -1 when a flow
 * could not start, for a forced or an optional update.
 */
data class UpdateStateEvent(val status: Int, val isForced: Boolean, val message: String?)
