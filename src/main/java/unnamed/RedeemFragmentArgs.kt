/*
 * Reads the redeem page's two required arguments from a Bundle. fromBundle throws
 * IllegalArgumentException when either one is absent or null.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import mm.cws.telenor.app.point_system.data.model.RewardType
import mm.cws.telenor.app.point_system.data.model.RewardsItem

/** The redeem page's arguments, under the keys RedeemNavigation's action writes. */
data class RedeemFragmentArgs(val rewardsItem: RewardsItem, val rewardType: RewardType) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): RedeemFragmentArgs {
            // Setting the class loader first lets the Bundle rebuild the app's own Parcelable or
            // Serializable classes when get unparcels them.
            bundle.classLoader = RedeemFragmentArgs::class.java.classLoader
            // Stored under "reward" but exposed as rewardsItem. A value of another type throws
            // ClassCastException here rather than IllegalArgumentException.
            val reward = bundle.get("reward") as RewardsItem?
                ?: throw IllegalArgumentException("Required argument \"reward\" is missing")
            val rewardType = bundle.get("rewardType") as RewardType?
                ?: throw IllegalArgumentException("Required argument \"rewardType\" is missing")
            return RedeemFragmentArgs(reward, rewardType)
        }
    }
}
