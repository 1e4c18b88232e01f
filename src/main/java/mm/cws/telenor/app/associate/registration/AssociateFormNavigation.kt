/*
 * Turns the navigate_to_form action id into NavDirections that carry no arguments, so a caller can
 * open the form.
 */
package mm.cws.telenor.app.associate.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import unnamed.ResourceIds

sealed class AssociateFormNavigation() {
    companion object {
        fun toForm(): NavDirections = ActionOnlyNavDirections(ResourceIds.navigate_to_form)
    }
}
