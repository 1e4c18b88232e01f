/*
 * Decides, from the tracked network state, the case for work whose spec requires a metered
 * network. hasConstraint selects those specs, and isSatisfied answers from the latest state,
 * logging and checking only connectivity before API 26.
 */
package unnamed

import android.os.Build

internal class NetworkMeteredConstraintController(tracker: ConstraintTracker<NetworkState>) :
    ConstraintTrackerController<NetworkState>(
        tracker
    ) {
    override val constraintType: Int = 7

    public override fun hasConstraint(workSpec: WorkSpec): Boolean {
        // Any required type other than METERED leaves the spec out of this controller.
        val requiredNetworkType = workSpec.j.d()
        return requiredNetworkType == NetworkType.METERED
    }

    /**
     * From API 26, satisfied unless connected and metered; below that only isConnected is checked,
     * as the log says.
     */
    public override fun isSatisfied(state: NetworkState): Boolean {
        if (Build.VERSION.SDK_INT >= 26) {
            return !state.isConnected || !state.isMetered
        }
        Logger.e().a(
            TAG,
            "Metered network constraint is not supported before API 26, only checking for " +
                "connected state."
        )
        return !state.isConnected
    }

    companion object {
        private val TAG: String = Logger.tagWithPrefix("NetworkMeteredCtrlr")
    }
}
