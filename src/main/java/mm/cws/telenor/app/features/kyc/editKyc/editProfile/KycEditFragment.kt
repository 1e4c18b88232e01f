/*
 * Hosts the KYC profile edit form as a Compose screen inside a fragment, handing it the
 * activity-scoped shared view model. Back presses go to the back dispatcher, and the next action
 * moves navigation on to the interest step.
 */
package mm.cws.telenor.app.features.kyc.editKyc.editProfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.AtomTheme
import mm.cws.telenor.app.composeCommon.backDispatcher
import mm.cws.telenor.app.features.kyc.editKyc.KycEditSharedViewModel
import unnamed.KycProfileEditFormScreen

class KycEditFragment : KycEditFragmentBase() {
    // Shared with the other KYC edit screens through the hosting activity
    private val viewModel by activityViewModels<KycEditSharedViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Keyed on Unit, so the pre-initialization runs once when this content enters
                // composition, not on every recomposition.
                LaunchedEffect(Unit) {
                    viewModel.preInitializeIfNeeded()
                }
                // The back lambda captures this value; it may be null, and then a back press does
                // nothing.
                val dispatcher = backDispatcher()
                AtomTheme {
                    KycProfileEditFormScreen(
                        viewModel = viewModel,
                        onBackPress = { dispatcher?.onBackPressed() },
                        onNextPress = {
                            findNavController().navigate(R.id.action_kycEditFragment_to_kycEditInterestFragment)
                        }
                    )
                }
            }
        }
    }
}
