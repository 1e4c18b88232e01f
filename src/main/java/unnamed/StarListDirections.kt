/*
 * Builds navigation directions from the star list screen. The point activity and status targets
 * are action-only. Two builders carry a LoyaltyOffer to reward details: one goes through
 * RewardDirections and the other through the private OfferDetailsAction. OfferDetailsAction stores
 * the offer in its arguments under the key "offer".
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import mm.cws.telenor.app.star.data.model.LoyaltyOffer

abstract class StarListDirections private constructor() {
    companion object {
        fun toRewardDetails(offer: LoyaltyOffer): NavDirections = RewardDirections.starRewardDetails(offer)

        fun toPointActivity(): NavDirections =
            ActionOnlyNavDirections(R.id.action_starListFragment_to_starPointActivityFragment)

        fun toRewardDetailsAction(offer: LoyaltyOffer): NavDirections =
            OfferDetailsAction(offer)

        fun toStatus(): NavDirections =
            ActionOnlyNavDirections(R.id.action_starListFragment_to_starStatusFragment)
    }

    private class OfferDetailsAction(
        private val offer: LoyaltyOffer
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_starListFragment_to_starRewardDetailsFragment

        /**
         * A new Bundle is built on each read. Parcelable is checked first, so a type that
         * implements both is stored as Parcelable. If LoyaltyOffer implements neither, reading
         * arguments throws, but constructing the action does not.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(LoyaltyOffer::class.java)) {
                result.putParcelable("offer", offer as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LoyaltyOffer::class.java)) {
                result.putSerializable("offer", offer as Serializable)
            } else {
                throw UnsupportedOperationException(LoyaltyOffer::class.java.name +
                    " must implement Parcelable or Serializable or must" +
                    " be an Enum.")
            }
            return result
        }

        /**
         * Equality and hashCode look only at the offer, because actionId is fixed; two actions
         * holding equal offers therefore compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OfferDetailsAction) return false
            if (offer != other.offer) return false
            return true
        }

        override fun hashCode(): Int {
            return offer.hashCode()
        }

        override fun toString(): String = "ActionStarListFragmentToStarRewardDetailsFragment(offer=${offer})"
    }
}
