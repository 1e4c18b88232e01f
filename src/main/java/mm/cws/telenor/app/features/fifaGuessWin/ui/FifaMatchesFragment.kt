/*
 * Hosts a Compose navigation screen inside a fragment. onCreateView builds a ComposeView wrapped
 * in AtomTheme and starts FifaMatchesNavigation at the tab chosen from the optional "page"
 * argument.
 */
package mm.cws.telenor.app.features.fifaGuessWin.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import mm.cws.telenor.app.composeCommon.AtomTheme
import mm.cws.telenor.app.features.fifaGuessWin.ui.navigation.FifaMatchesNavigation
import mm.cws.telenor.app.features.fifaGuessWin.ui.navigation.FifaTabRoute

class FifaMatchesFragment : FifaMatchesFragmentBase() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so it is torn down
            // when the fragment's view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                AtomTheme {
                    FifaMatchesNavigation(
                        route = routeFor(arguments?.getString("page"))
                    )
                }
            }
        }
    }

    /**
     * Matching ignores case, so "History" and "HISTORY" both give History. Null, empty or any
     * unknown value falls back to Matches.
     */
    private fun routeFor(page: String?): FifaTabRoute = when (page?.lowercase()) {
        "history" -> FifaTabRoute.History
        "results" -> FifaTabRoute.Results
        "tnc" -> FifaTabRoute.TnC
        else -> FifaTabRoute.Matches
    }
}
