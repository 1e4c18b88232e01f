/*
 * Rebuilds the coupon screen's arguments from a navigation bundle, and throws when either the
 * offer or the coupon code is missing.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import mm.cws.telenor.app.star.data.model.LoyaltyOffer

/** The coupon screen's arguments (StarRewardDetailsDirections.toRewardCoupon): the offer and its code. */
class StarRewardCouponArgs(val offer: LoyaltyOffer, val couponCode: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StarRewardCouponArgs {
            // The class loader is set before reading so the parcelable offer can be unmarshalled
            // with the app's classes.
            bundle.classLoader = StarRewardCouponArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val offer = bundle.getParcelable<LoyaltyOffer>("offer")
                ?: throw IllegalArgumentException("Required argument \"offer\" is missing")
            // An empty coupon code is accepted. Only an absent key throws.
            val couponCode = bundle.getString("couponCode")
                ?: throw IllegalArgumentException("Required argument \"couponCode\" is missing")
            return StarRewardCouponArgs(offer, couponCode)
        }
    }
}
