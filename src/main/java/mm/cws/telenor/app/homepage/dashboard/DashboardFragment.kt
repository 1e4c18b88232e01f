/*
 * Hosts the dashboard screen as a Compose view inside a Hilt-injected fragment, and reports each
 * resume to the analytics tracker.
 */
package mm.cws.telenor.app.homepage.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mm.cws.telenor.app.deeplink.DeeplinkNavigator
import unnamed.CleverTapTracker
import unnamed.DashboardComposables

@AndroidEntryPoint
class DashboardFragment : HiltDashboardFragment() {

    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    @Inject
    lateinit var cleverTapAnalytics: CleverTapTracker

    companion object {
        // Creates a new DashboardFragment; both flags are currently unused
        fun newInstance(
            showCashback: Boolean,
            appStartFirstTime: Boolean
        ): DashboardFragment {
            return DashboardFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // There is no XML layout; the whole screen comes from the composable that
        // DashboardComposables returns, and it is set once when the view is created.
        setContent(DashboardComposables.getDashboardMain())
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including returns from other screens, not only the first time
        // the screen is shown.
        cleverTapAnalytics.onDashboardResumed()
    }


}
