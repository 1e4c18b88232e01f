/*
 * Decides, for work specs whose required network type is CONNECTED, how each tracked NetworkState
 * is judged against that requirement.
 */
package unnamed

import android.os.Build

class ConnectedNetworkConstraint(
    tracker: ConstraintTracker,
) : ConstraintTrackerController<NetworkState>(tracker) {

    override val constraintKey: Int = 7

    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED
    }

    // True while the network does not yet meet the connected requirement
    override fun isSatisfied(value: NetworkState): Boolean {
        // From API 26 an unvalidated connection also counts; below that only isConnected is
        // checked.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            !value.isConnected || !value.isValidated
        } else !value.isConnected
    }
}
