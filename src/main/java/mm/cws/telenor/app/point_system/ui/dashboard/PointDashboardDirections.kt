/*
 * Builds the navigation actions the point dashboard can fire. Five factories wrap a bare action id
 * with no arguments, while toPointDetails returns a private NavDirections that also carries the
 * tab to open.
 */
package mm.cws.telenor.app.point_system.ui.dashboard

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import unnamed.ResourceIds

abstract class PointDashboardDirections {

    companion object {

        fun toHistory():NavDirections = ActionOnlyNavDirections(ResourceIds.action_to_historyFragment)

        fun toTnc():NavDirections = ActionOnlyNavDirections(ResourceIds.action_to_tncFragment)

        fun toEarnPoints():NavDirections = ActionOnlyNavDirections(ResourceIds.action_to_earnPointsFragment)

        fun toStarTierBenefits():NavDirections = ActionOnlyNavDirections(ResourceIds.action_to_starTierBenefitsFragment)

        fun toTransferScreen(): NavDirections = ActionOnlyNavDirections(ResourceIds.action_to_transferScreen)

        fun toPointDetails(selectedTab:String?):NavDirections = ActionPointDashboardFragmentToPointDetailsFragment(selectedTab)
    }

    private data class ActionPointDashboardFragmentToPointDetailsFragment(
        val selectedTab: String?
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_pointDashboardFragment_to_pointDetailsFragment
        /**
         * A new Bundle is built on every read. The key "selectedTab" must match the argument name
         * the details destination reads, and a null tab is still stored under that key as a null
         * string.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("selectedTab", selectedTab)
                return result
            }
    }
}
