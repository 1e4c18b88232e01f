/*
 * Shows the interest-editing Compose screen of the KYC edit flow, backed by a ViewModel shared at
 * activity scope. Back taps go to the composition's back dispatcher, and choosing a category
 * navigates to the interest detail fragment with that category's key passed in a Bundle.
 */
package mm.cws.telenor.app.features.kyc.editKyc.editIntereset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.AtomTheme
import mm.cws.telenor.app.composeCommon.backDispatcher
import mm.cws.telenor.app.features.kyc.editKyc.KycEditSharedViewModel
import unnamed.KycEditInterestScreen

class KycEditInterestFragment : KycEditInterestFragmentBase() {

    /**
     * Scoped to the activity, so the fragments of that activity using this type share one
     * instance.
     */
    private val sharedViewModel: KycEditSharedViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // May be null, hence the safe call in onBackClick, which then does nothing.
            val backDispatcher = backDispatcher()

            AtomTheme {
                KycEditInterestScreen(
                    viewModel = sharedViewModel,
                    onBackClick = { backDispatcher?.onBackPressed() },
                    onNavigateToCategoryDetail = { categoryKey ->
                        val args = Bundle().apply {
                            putInt("category_key", categoryKey)
                            // The index always starts at 0 here; only the key comes from the
                            // screen.
                            putInt("category_index", 0)
                        }
                        findNavController().navigate(
                            R.id.action_kycEditInterestFragment_to_kycInterestDetailFragment,
                            args
                        )
                    },
                )
            }
        }
    }
}
