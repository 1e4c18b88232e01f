/*
 * Shows one interest category's details in a Compose screen, taking the category key and selected
 * index from the fragment arguments. Both view models are scoped to the activity, so this screen
 * shares state with the other KYC edit screens and the dashboard. Opening a nested category
 * navigates to this same destination again with new arguments. Finishing refreshes the user
 * profile and returns to the KYC screen.
 */
package mm.cws.telenor.app.features.kyc.editKyc.interestDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import mm.cws.telenor.app.composeCommon.AtomTheme
import mm.cws.telenor.app.composeCommon.backDispatcher
import mm.cws.telenor.app.features.kyc.editKyc.KycEditSharedViewModel
import mm.cws.telenor.app.homepage.dashboard.DashboardViewModel
import unnamed.KycInterestDetailScreen
import unnamed.R

class KycInterestDetailFragment: KycInterestDetailFragmentBase() {
    private val kycEditSharedViewModel: KycEditSharedViewModel by activityViewModels()
    private val dashboardViewModel: DashboardViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = requireContext()
        val composeView = ComposeView(context)

        // Only a missing arguments bundle returns the view with no content set. Bundle.getInt
        // yields 0 for an absent key, so a missing key still renders with category 0.
        val categoryKey = arguments?.getInt("category_key") ?: return composeView
        val categoryIndex = arguments?.getInt("category_index") ?: 0

        composeView.setContent {
            AtomTheme {
                val backDispatcher = backDispatcher()
                KycInterestDetailScreen(categoryKey = categoryKey,
                    selectedIndex = categoryIndex,
                    kycEditSharedViewModel = kycEditSharedViewModel,
                    onNavigateBack = {
                            backDispatcher?.onBackPressed()
                    },
                    navigateToNestedCategory = { key, index ->
                        if(key != null) {
                            // These keys match the ones read above, so the copy of this fragment
                            // pushed for the nested category reads its arguments the same way.
                            val args = Bundle().apply {
                                putInt("category_key", key)
                                putInt("category_index", index)
                            }
                            findNavController().navigate(R.id.kycInterestDetailFragment, args)
                        }
                    },
                    navigateBackToKycFragment = {
                        dashboardViewModel.refreshUserProfile()
                        findNavController().navigate(
                            resId = R.id.kycFragment, args = null, navOptions = navOptions {
                                // Popping up to and including the edit fragment clears the whole
                                // edit flow from the back stack, so pressing back on the KYC
                                // screen does not reopen it.
                                popUpTo(R.id.kycEditFragment) { inclusive = true }
                                // Avoids stacking a second KYC screen when one is already on top.
                                launchSingleTop = true
                            }
                        )
                    })
            }
        }
        return composeView
    }

    companion object
}
