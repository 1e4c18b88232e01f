/*
 * Builds the navigation action that leaves the reward coupon screen for the star list, carrying no
 * arguments.
 */
package mm.cws.telenor.app.star.view.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import unnamed.ResourceIds

class StarRewardCouponDirections private constructor() {
  public companion object {
    public fun toStarList(): NavDirections = ActionOnlyNavDirections(
      ResourceIds.action_starRewardCouponFragment_to_starListFragment)
  }
}
