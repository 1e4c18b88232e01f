/*
 * Shows the user's top-up history as a Compose screen inside a fragment, with state taken from
 * TopupHistoryViewModel. The composable collects the view model's item, error and loading flows
 * and starts a load when it first enters composition. It then draws exactly one of four states:
 * progress, error, list or empty. Tapping a list row navigates to the details destination with
 * that item in the arguments bundle. The host activity is told when the view is created and when
 * the fragment is destroyed.
 */
package mm.cws.telenor.app.topup.topupHistory

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import mm.cws.telenor.app.R
import mm.cws.telenor.app.api.model.responsemodel.topupHistory.TopUpHistoryData
import mm.cws.telenor.app.composeCommon.AtomTheme
import mm.cws.telenor.app.composeCommon.AtomTopBar
import mm.cws.telenor.app.composeCommon.CenterProgress
import mm.cws.telenor.app.mvp.view.MvpFragmentView
import unnamed.BaseComposeBindingFragment
import unnamed.showEmptyContent
import unnamed.showErrorContent
import unnamed.showTopUpHistoryList

class TopUpHistoryFragment : BaseComposeBindingFragment() {

    @Composable
    override fun ComposeView() {
        val viewModel = hiltViewModel<TopupHistoryViewModel>()
        val items by viewModel.historyItemsFlow.collectAsStateWithLifecycle()
        val error by viewModel.errorFlow.collectAsStateWithLifecycle()
        val isLoading by viewModel.loadingFlow.collectAsStateWithLifecycle()

        // Keyed on Unit, so this runs once each time the composable enters composition, not on
        // every recomposition; recreating the view starts another load.
        LaunchedEffect(key1 = Unit, block = { viewModel.loadHistory() })

        AtomTheme {
            Scaffold(
                topBar = {
                    AtomTopBar(title = stringResource(id = R.string.history),
                        onBackClick = { requireActivity().onBackPressed() })
                },
                backgroundColor = Color.White,

                ) { padding ->
                Box(modifier = Modifier.padding(padding)) {
                    // Copied into a local val so the smart cast to non-null works, which a
                    // delegated property does not allow.
                    val errorValue = error
                    // Branches are checked in order, so loading hides a stale error and an error
                    // hides any earlier list.
                    when {
                        isLoading -> CenterProgress()
                        errorValue != null -> showErrorContent(errorValue.message ?: stringResource(id = R.string.something_went_wrong))
                        // The `!!` cannot fail here because the check just above excludes null.
                        items.isNullOrEmpty().not() -> showTopUpHistoryList(items!!) {
                            openDetails(it)
                        }
                        else -> showEmptyContent()
                    }
                }
            }
        }
    }


    private fun openDetails(item: TopUpHistoryData) {
        // bundleOf throws IllegalArgumentException for a value type a Bundle cannot hold, so the
        // item type must be storable in a Bundle.
        findNavController().navigate(
            R.id.topUpHistoryDetails,
            bundleOf("ARG_HISTORY_DATA" to item)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as MvpFragmentView).onFragmentDestroyed()
    }

    override fun onViewCreated(view: View, inState: Bundle?) {
        super.onViewCreated(view, inState)
        (activity as? MvpFragmentView)?.onFragmentViewCreated()
    }

}
