/*
 * Supplies the navigation action leading to the referral terms screen, carrying no arguments.
 */
package mm.cws.telenor.app.in_app_refer

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import unnamed.ResourceIds

abstract class ReferralNavigation {
    companion object Factory {
        fun getTncAction(): NavDirections {
            return ActionOnlyNavDirections(ResourceIds.action_to_referralTncFragment)
        }
    }
}
