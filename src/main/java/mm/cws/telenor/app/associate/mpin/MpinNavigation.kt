/*
 * Builds argument-free navigation directions for the dashboard action, through the companion, so
 * no instance of the abstract class is needed.
 */
package mm.cws.telenor.app.associate.mpin

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import unnamed.ResourceIds

abstract class MpinNavigation {
    companion object {
        fun navigateToDashboard(): NavDirections {
            return ActionOnlyNavDirections(ResourceIds.navigate_to_dashboard)
        }

    }

}
