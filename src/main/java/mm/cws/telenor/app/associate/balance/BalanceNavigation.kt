/*
 * Provides one navigation action, with no arguments, that leads to the dashboard destination.
 */
package mm.cws.telenor.app.associate.balance

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import unnamed.ResourceIds

abstract class BalanceNavigation {
    companion object {
        fun dashboardAction(): NavDirections = ActionOnlyNavDirections(ResourceIds.navigate_to_dashboard)
    }
}
