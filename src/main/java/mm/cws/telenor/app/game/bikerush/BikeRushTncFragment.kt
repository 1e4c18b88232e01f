/*
 * Shows the campaign terms from the shared coupon data as HTML in a web view, and sends back
 * presses to the activity.
 */
package mm.cws.telenor.app.game.bikerush

import unnamed.FragmentBikeRushTncBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import unnamed.loadHtml
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BikeRushTncFragment : BaseBindingFragment<FragmentBikeRushTncBinding>() {

    /**
     * Activity-scoped, so fragments in the same activity share this instance.
     */
    private val viewModel: BikeRushHostViewModel by activityViewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBikeRushTncBinding {
        return FragmentBikeRushTncBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops handling of an older emission when a new one arrives; null
            // coupon data or missing terms leaves the page as it was.
            viewModel.couponFlow.collectLatest { couponData ->
                couponData?.campaignStatus?.termsConditions?.let {
                    binding.webView.loadHtml(it)
                }
            }
        }

        binding.backPressView.setOnBackPressListener {
            activity?.onBackPressed()
        }
    }
}
