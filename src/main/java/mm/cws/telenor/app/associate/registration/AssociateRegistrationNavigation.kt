/*
 * Offers two navigation actions that carry no arguments: one to the terms screen and one to the
 * dashboard, each built from a resource action id.
 */
package mm.cws.telenor.app.associate.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import unnamed.ResourceIds

sealed class AssociateRegistrationNavigation {
    companion object {
        fun toTerms(): NavDirections = ActionOnlyNavDirections(ResourceIds.navigate_to_terms)
        fun toDashboard(): NavDirections = ActionOnlyNavDirections(ResourceIds.navigate_to_dashboard)
    }
}
