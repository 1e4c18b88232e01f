/*
 * Builds the navigation actions that lead to the associate screens. Each Factory function wraps
 * its inputs in a small private data class, or in ActionOnlyNavDirections for terms, and returns
 * it as NavDirections. The data classes keep only the values to pack. Because they are data
 * classes, two directions with equal values compare equal.
 */
package mm.cws.telenor.app.associate

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import unnamed.ResourceIds

/**
 * Each navigation call returns a NavDirections whose actionId gives the action id and whose
 * arguments gives a new Bundle. The keys must match the argument names the destination reads, such as args.type.
 */
abstract class AssociateNavigation {
    companion object Factory {

        fun navigateToHistory(type: Int): NavDirections =
            NavigateToHistory(type)

        /**
         * Both parameters have defaults. With parent left null, putString still stores the key
         * "parent" with a null value.
         */
        fun navigateToBalance(type: Int = 0, parent: String? = null): NavDirections =
            NavigateToBalance(type, parent)

        fun navigateToOtp(type: Int, requestId: String): NavDirections =
            NavigateToOtp(type, requestId)

        /**
         * The default is the four-letter text "null", not Kotlin null, so the destination receives
         * that literal string as requestId.
         */
        fun navigateToChangeMpin(requestId: String = "null"): NavDirections =
            NavigateToChangeMpin(requestId)

        /**
         * Terms passes no arguments, so ActionOnlyNavDirections supplies an empty Bundle.
         */
        fun navigateToTerms(): NavDirections =
            ActionOnlyNavDirections(ResourceIds.navigate_to_terms)
    }

    private data class NavigateToHistory(private val type: Int) : NavDirections {
        override val actionId: Int = ResourceIds.navigate_to_history
        /**
         * This is a getter, not a stored value, so every read builds a new Bundle and changes to
         * one copy never reach the next.
         */
        override val arguments: Bundle get() {
            val bundle = Bundle()
            bundle.putInt("type", type)
            return bundle
        }
    }

    private data class NavigateToBalance(private val type: Int, private val parent: String?) : NavDirections {
        override val actionId: Int = ResourceIds.navigate_to_balance
        override val arguments: Bundle get() {
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("parent", parent)
            return bundle
        }
    }

    private data class NavigateToOtp(private val type: Int, private val requestId: String) : NavDirections {
        override val actionId: Int = ResourceIds.navigate_to_otp
        override val arguments: Bundle get() {
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("requestId", requestId)
            return bundle
        }
    }

    private data class NavigateToChangeMpin(private val requestId: String) : NavDirections {
        override val actionId: Int = ResourceIds.navigate_to_change_mpin
        override val arguments: Bundle get() {
            val bundle = Bundle()
            bundle.putString("requestId", requestId)
            return bundle
        }
    }
}
