/*
 * Builds the navigation directions that leave the landing screen: rewardsAction carries no
 * arguments, while termsAction wraps the terms string in a private data class.
 */
package mm.cws.telenor.app.game.goldenfarm.landing

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import unnamed.R

class GoldenFarmLandingDirections private constructor() {
    private data class ActionGoldenFarmLandingFragmentToGoldenFarmTermsFragment(val terms: String) : NavDirections {
        override val actionId: Int = R.id.action_goldenFarmLandingFragment_to_goldenFarmTermsFragment

        /**
         * Builds a new Bundle on each read, holding the terms under the key "terms".
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("terms", this.terms)
                return result
            }
    }

    companion object {
        fun rewardsAction(): NavDirections =
            ActionOnlyNavDirections(R.id.action_goldenFarmLandingFragment_to_goldenFarmRewardsFragment)

        /**
         * Returns the NavDirections interface, so callers never see the private class.
         */
        fun termsAction(terms: String): NavDirections = ActionGoldenFarmLandingFragmentToGoldenFarmTermsFragment(terms)
    }
}
