package mm.cws.telenor.app.game.spinAndWin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.compose.rememberNavController
import mm.cws.telenor.app.composeCommon.AtomTheme
import mm.cws.telenor.app.deeplink.DeeplinkNavigator
import unnamed.SpinAndWinNavigation

/**
 * The spin-and-win screen (the graph's `spin-win` link): its Compose navigation (dashboard,
 * history, terms, prize and no-spin popups); back leaves through the activity's dispatcher.
 */
class SpinAndWinFragment : SpinAndWinBaseFragment() {

    lateinit var deeplinkNavigator: DeeplinkNavigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AtomTheme {
                SpinAndWinNavigation(
                    navController = rememberNavController(),
                    onBackPress = { requireActivity().onBackPressedDispatcher.onBackPressed() }
                )
            }
        }
    }
}
