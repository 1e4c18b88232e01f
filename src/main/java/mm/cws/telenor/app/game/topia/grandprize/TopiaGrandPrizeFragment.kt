/*
 * Shows the coupon seasonal leaderboard in a Compose view hosted inside a view-binding layout. The
 * view model's leaderboard LiveData is observed as Compose state. Failures go to handleFailure,
 * and a success with an attribute sets the top text and draws the page.
 */
package mm.cws.telenor.app.game.topia.grandprize

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import mm.cws.telenor.app.composeCommon.toComposable
import unnamed.GrandPrizeComposablePage
import unnamed.TopiaGrandPrizeBinding
import unnamed.ViewBindingFragment

class TopiaGrandPrizeFragment : ViewBindingFragment<TopiaGrandPrizeBinding>() {
    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): TopiaGrandPrizeBinding {
        return TopiaGrandPrizeBinding.inflate(inflater, group, false)
    }

    private val viewModel: TopiaGrandPrizeViewModel by viewModels {
        HiltViewModelFactory.createInternal(requireActivity(), defaultViewModelProviderFactory)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once here, outside setContent, because each read of the property starts a new
        // request; reading it inside the composable would start one on every recomposition.
        val r = viewModel.couponLeaderBoard
        binding.composeView.setContent {
            // This is null until the LiveData first emits, so nothing is drawn before then.
            val stateful by r.observeAsState()
            stateful?.toComposable(
                renderFailed = { failed ->
                    handleFailure(failed)
                },
                renderSuccess = { s ->
                    val attribute = s.data.data?.attribute
                    attribute?.let { data ->
                        binding.setTopText(data.topText)
                        // A success with no data or no attribute draws an empty Box and leaves the
                        // top text unchanged.
                        GrandPrizeComposablePage(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            data
                        )
                    } ?: Box { }

                }

                )
        }

    }
}
