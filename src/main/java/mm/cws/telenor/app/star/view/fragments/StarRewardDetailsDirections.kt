/*
 * Builds navigation actions out of the reward details screen: one route to the star list with no
 * arguments, and one to the coupon screen that packs an offer and its coupon code into a Bundle.
 * Callers go through the companion factories, because the class cannot be constructed and the type
 * for the action with arguments is private.
 */
package mm.cws.telenor.app.star.view.fragments

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import mm.cws.telenor.app.star.data.model.LoyaltyOffer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import unnamed.ResourceIds

class StarRewardDetailsDirections private constructor() {
  private data class ActionStarRewardDetailsFragmentToStarRewardCouponFragment(
    public val offer: LoyaltyOffer,
    public val couponCode: String,
  ) : NavDirections {
    override public val actionId: Int =
      ResourceIds.action_starRewardDetailsFragment_to_starRewardCouponFragment

    /**
     * A new Bundle is built on each read. The offer is stored under "offer" as Parcelable or as
     * Serializable, checked in that order; if it is neither, reading this property throws.
     */
    override public val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(LoyaltyOffer::class.java)) {
          result.putParcelable("offer", this.offer as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoyaltyOffer::class.java)) {
          result.putSerializable("offer", this.offer as Serializable)
        } else {
          throw UnsupportedOperationException(LoyaltyOffer::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("couponCode", this.couponCode)
        return result
      }
  }

  public companion object {
    public fun toStarList(): NavDirections = ActionOnlyNavDirections(
      ResourceIds.action_starRewardDetailsFragment_to_starListFragment)

    public fun toRewardCoupon(offer: LoyaltyOffer, couponCode: String): NavDirections =
        ActionStarRewardDetailsFragmentToStarRewardCouponFragment(offer, couponCode)
  }
}
