/*
 * Hosts the Compose campaign screen in a fragment: onCreateView returns a ComposeView whose only
 * content is CampaignScreen.
 */
package mm.cws.telenor.app.features.fifaGuessWin.ui.screen.campaign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

class FifaCampaignFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, which for a
            // fragment is its view lifecycle, so the UI ends with the view rather than the
            // fragment instance.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                CampaignScreen()
            }
        }
    }
}
