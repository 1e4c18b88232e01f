/*
 * Shows the sell-pack list in Compose. The list state is held by AssociateSellPackViewModel and
 * drawn through toComposable. When the view is created, it records a screen view, raises the
 * progress bar and asks for a fetch only when no usable state exists yet. Going back records a
 * drop-off before leaving. Picking a pack records a sell event and then navigates with that pack.
 * API errors appear in a cancelable dialog.
 */
package mm.cws.telenor.app.associate.sellPack

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import javax.inject.Inject
import mm.cws.telenor.app.associate.data.model.responseModel.AssociateSellPack
import mm.cws.telenor.app.composeCommon.CommonState
import mm.cws.telenor.app.composeCommon.TabbedData
import mm.cws.telenor.app.composeCommon.toComposable
import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.utils.cleverTap.ClevertapEventTracker
import unnamed.DisplayUtil
import unnamed.FragmentPointDetailsBinding
import unnamed.SellPackListComposable
import unnamed.StateContentMode
import unnamed.BaseComposeFragment
import unnamed.showAssociateDialog

class AssociateSellPackFragment : BaseComposeFragment() {
    override val viewModel by viewModels<AssociateSellPackViewModel>()

    @Inject
    lateinit var analytics: ClevertapEventTracker

    @Composable
    override fun ComposeView() {
        // remember keeps the same LiveData across recompositions, so observeAsState does not
        // subscribe again each time, and Idle is shown until the first value arrives.
        val liveData = remember { viewModel.state }
        val state by liveData.observeAsState(CommonState.Idle)
        state.toComposable(StateContentMode(showProgress = false)) { data: TabbedData<AssociateSellPack> ->
            SellPackListComposable(
                data,
                {
                    analytics.trackSellPacksDropOff()
                    navigateBack()
                },
                { item ->
                    selectPack(item)
                    navigateTo(
                        SellPackDirections.create(
                            item
                        )
                    )
                },
                Modifier.fillMaxSize()
            )
        }
    }

    override fun findViewByRequestId(requestId: String?): View {
        // Every request id gets the same progress bar from the point-details binding.
        return (binding as FragmentPointDetailsBinding).pbProgress
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        analytics.trackScreen("Sell Packs")

        (binding as FragmentPointDetailsBinding).pbProgress.elevation = DisplayUtil.dpToPx(10f)
        loadIfNeeded()
    }

    override fun onDisplayError(error: ApiError?) {
        if (error != null) {
            // A null error shows nothing, and a missing message body becomes an empty text.
            showAssociateDialog(
                title = error.errors?.message?.title,
                text = error.errors?.message?.message ?: "",
                cancelable = true
            )
        }
    }

    private fun selectPack(pack: AssociateSellPack) {
        // If the type or title is missing, only the analytics event is skipped, and the caller
        // still navigates to the pack.
        val type = pack.type ?: return
        val title = pack.title ?: return
        analytics.trackSellNow(type, title)
    }

    // Loads only when nothing is loaded yet or the last attempt failed.
    private fun loadIfNeeded() {
        val state = viewModel.state.value
        // The view model outlives the view, so a view recreated from the back stack that finds any
        // other state, such as loaded data, reuses it and does not fetch again.
        val hasResult =
            state is CommonState.Error || state == CommonState.Idle || state == null

        if (hasResult) {
            viewModel.fetchSellPacks()
        }
    }
}
