/*
 * Builds the navigation directions for action_to_redeemCouponFragment. The companion factory wraps
 * a reward and a coupon option in a private data class. When its arguments are read, that class
 * packs both values into a new Bundle under "reward" and "couponOption". Because the constructor
 * is private, callers get directions only through the factory, typed as NavDirections.
 */
package mm.cws.telenor.app.point_system.ui.redeem

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import mm.cws.telenor.app.R
import mm.cws.telenor.app.point_system.data.model.CouponOptions
import mm.cws.telenor.app.point_system.data.model.RewardsItem
import java.io.Serializable

abstract class RedeemCouponFragmentDirections private constructor() {
  private data class ActionToRedeemCouponFragment(
    public val reward: RewardsItem,
    public val couponOption: CouponOptions,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_redeemCouponFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check uses the declared class, not the instance. A class that implements both
        // interfaces is stored as Parcelable because that branch comes first. A class that
        // implements neither throws UnsupportedOperationException when arguments is read, not when
        // the directions are built.
        if (Parcelable::class.java.isAssignableFrom(RewardsItem::class.java)) {
          result.putParcelable("reward", this.reward as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RewardsItem::class.java)) {
          result.putSerializable("reward", this.reward as Serializable)
        } else {
          throw UnsupportedOperationException(RewardsItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(CouponOptions::class.java)) {
          result.putParcelable("couponOption", this.couponOption as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CouponOptions::class.java)) {
          result.putSerializable("couponOption", this.couponOption as Serializable)
        } else {
          throw UnsupportedOperationException(CouponOptions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Two directions with equal reward and couponOption compare equal through data-class equality.
     */
    public fun actionToRedeemCouponFragment(reward: RewardsItem, couponOption: CouponOptions):
        NavDirections = ActionToRedeemCouponFragment(reward, couponOption)
  }
}
