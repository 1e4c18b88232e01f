package unnamed

import android.os.Build

internal class NetworkMeteredConstraintController(tracker: ConstraintTracker<NetworkState>) :
    ConstraintTrackerController<NetworkState>(
        tracker
    ) {
    override val constraintType: Int = 7

    public override fun hasConstraint(workSpec: WorkSpec): Boolean {
        val requiredNetworkType = workSpec.j.d()
        return requiredNetworkType == NetworkType.METERED
    }

    /**
     * From API 26, satisfied unless both a() and b() hold; below that only a() is checked, as the
     * log says.
     */
    public override fun isSatisfied(state: NetworkState): Boolean {
        if (Build.VERSION.SDK_INT >= 26) {
            return !state.a() || !state.b()
        }
        Logger.e().a(
            TAG,
            "Metered network constraint is not supported before API 26, only checking for " +
                "connected state."
        )
        return !state.a()
    }

    companion object {
        private val TAG: String = Logger.tagWithPrefix("NetworkMeteredCtrlr")
    }
}
