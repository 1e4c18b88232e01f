/*
 * Hosts the claim-points Compose screen in a fragment: Hilt supplies the analytics tracker through
 * inject(), and the fragment-scoped view model goes both to the base class and, with the tracker,
 * to ClaimPointsScreen.
 */
package mm.cws.telenor.app.point_system.ui.claimPoints

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.point_system.viewmodel.ClaimLoyaltyPointsViewModel
import unnamed.FacebookFirebaseTracker
import javax.inject.Inject
import unnamed.ClaimPointsListFragmentInjector
import unnamed.ClaimPointsScreen
import unnamed.ComposeBaseFragment

@AndroidEntryPoint
class ClaimPointsListFragment : ComposeBaseFragment() {

    override fun provideBaseViewModel(): AppApiViewModel = viewModel

    private val viewModel: ClaimLoyaltyPointsViewModel by viewModels()
    @Inject
    lateinit var cleverTapAnalytics: FacebookFirebaseTracker

    /**
     * cleverTapAnalytics is lateinit, so this must run before ComposeView reads it, or that read
     * throws.
     */
    override fun inject() {
        (generatedComponent() as ClaimPointsListFragmentInjector).inject(this)
    }

    @Composable
    override fun ComposeView() {
        ClaimPointsScreen(
            viewModel = viewModel,
            cleverTapAnalytics = cleverTapAnalytics
        )
    }

}
