/*
 * Builds the navigation action to the search screen. The typed text travels in the destination's
 * arguments under the "query" key.
 */
package mm.cws.telenor.app.mytune.tunelist

import android.os.Bundle
import androidx.navigation.NavDirections
import mm.cws.telenor.app.R

abstract class TuneListNavigation {
    companion object TuneListNavigationActions {
        fun actionToSearchFragment(
            query: String
        ): NavDirections = ActionToSearchFragment(query)
    }

    private data class ActionToSearchFragment(
        private val query: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_searchFragment

        /**
         * A new Bundle is built on each read from the stored query.
         */
        override val arguments: Bundle
            get() = Bundle().also { it.putString("query", query) }
    }
}
