/*
 * Hosts the search screen in a fragment and forwards the screen's back action to the activity's
 * back-press dispatcher.
 */
package mm.cws.telenor.app.search

import androidx.compose.runtime.Composable
import unnamed.BaseComposeBindingFragment
import unnamed.SearchScreen

class SearchFragment : BaseComposeBindingFragment() {

    @Composable
    override fun ComposeView () {

        SearchScreen (
            onBackPressed = {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        )
    }
}
