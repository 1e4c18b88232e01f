/*
 * Rebuilds redeem-coupon arguments from a Bundle. Both the reward entry and the coupon option
 * entry must be present and non-null, and any other case throws.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import mm.cws.telenor.app.point_system.data.model.CouponOptions
import mm.cws.telenor.app.point_system.data.model.RewardsItem

/**
 * Navigation arguments of the redeem coupon fragment.
 */
data class RedeemCouponFragmentArgs(
    val reward: RewardsItem,
    val couponOption: CouponOptions
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RedeemCouponFragmentArgs {
            // The class loader is set before reading so that Parcelable values in the bundle can
            // be unmarshalled into the app's model classes.
            bundle.setClassLoader(RedeemCouponFragmentArgs::class.java.getClassLoader())
            val __reward: RewardsItem?
            if (bundle.containsKey("reward")) {
                // The type is checked for Parcelable or Serializable support before the untyped
                // get. A type with neither fails with UnsupportedOperationException even when the
                // key exists.
                if (Parcelable::class.java.isAssignableFrom(RewardsItem::class.java) ||
                    Serializable::class.java.isAssignableFrom(RewardsItem::class.java)
                ) {
                    __reward = bundle.get("reward") as RewardsItem?
                } else {
                    throw UnsupportedOperationException(
                        RewardsItem::class.java
                            .name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present with a null value is rejected separately from a missing
                // key, so the two cases give different messages.
                if (__reward == null) {
                    throw IllegalArgumentException("Argument \"reward\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default exists, so an absent key always fails.
                throw IllegalArgumentException("Required argument \"reward\" is missing and does not have an android:defaultValue")
            }
            val __couponOption: CouponOptions?
            if (bundle.containsKey("couponOption")) {
                if (Parcelable::class.java.isAssignableFrom(CouponOptions::class.java) ||
                    Serializable::class.java.isAssignableFrom(CouponOptions::class.java)
                ) {
                    __couponOption = bundle.get("couponOption") as CouponOptions?
                } else {
                    throw UnsupportedOperationException(
                        CouponOptions::class.java
                            .name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__couponOption == null) {
                    throw IllegalArgumentException("Argument \"couponOption\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"couponOption\" is missing and does not have an android:defaultValue")
            }
            // Both locals are non-null here, since every other path has thrown.
            return RedeemCouponFragmentArgs(__reward, __couponOption)
        }
    }
}
