package unnamed

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import mm.cws.telenor.app.star.data.model.LoyaltyOffer

/** The rewards page's navigation: an offer's details (the star list's action, argument "offer"). */
object StarFragmentDirections {
    fun actionToOfferDetail(offer: LoyaltyOffer): NavDirections = object : NavDirections {
        override val actionId: Int = ResourceIds.action_starListFragment_to_starRewardDetailsFragment
        override val arguments = bundleOf("offer" to offer)
    }
}
