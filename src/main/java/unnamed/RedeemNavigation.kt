/*
 * Builds the navigation action to the redeem screen, carrying a reward and its reward type as
 * Bundle arguments. Callers go through the companion factory, which hides the private data class
 * implementing NavDirections. The Navigation component reads actionId and arguments from it when
 * navigating.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import mm.cws.telenor.app.point_system.data.model.RewardType
import mm.cws.telenor.app.point_system.data.model.RewardsItem

abstract class RedeemNavigation{

    /**
     * Being a data class gives equality and hashing by reward and rewardType.
     */
    private data class RedeemFragmentAction(val reward: RewardsItem, val rewardType: RewardType) : NavDirections {
        override val actionId = R.id.action_global_redeemFragment
        override val arguments: Bundle
            get() = Bundle().apply {
                // The check is on the declared class, not the instance: Parcelable wins,
                // Serializable is the fallback, and rewardType below follows the same order.
                if (Parcelable::class.java.isAssignableFrom(RewardsItem::class.java)) {
                    putParcelable("reward", this@RedeemFragmentAction.reward as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RewardsItem::class.java)) {
                    putSerializable("reward", this@RedeemFragmentAction.reward as Serializable)
                } else {
                    // Thrown only when arguments is read, not when the action is constructed.
                    throw UnsupportedOperationException(
                        RewardsItem::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (Parcelable::class.java.isAssignableFrom(RewardType::class.java)) {
                    putParcelable("rewardType", this@RedeemFragmentAction.rewardType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RewardType::class.java)) {
                    putSerializable("rewardType", this@RedeemFragmentAction.rewardType as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        RewardType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }

        override fun toString(): String =
            "ActionGlobalRedeemFragment(reward=$reward, rewardType=$rewardType)"
    }

    companion object {
        /**
         * The only way to create the action, since the data class is private.
         */
        fun actionRedeemFragment(reward: RewardsItem, rewardType: RewardType): NavDirections = RedeemFragmentAction(reward, rewardType)
    }
}
