/*
 * Shows the associate terms text in a Compose screen, with a centered progress indicator until
 * data arrives. The view model is scoped to the activity, so this screen reads the same associate
 * data as other fragments of that activity.
 */
package mm.cws.telenor.app.associate.tnc

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels

import mm.cws.telenor.app.associate.data.AssociateViewModel
import mm.cws.telenor.app.composeCommon.CenterProgress

import unnamed.AssociateTnc
import unnamed.BaseComposeBindingFragment
import unnamed.collectAsState

class AssociateTncFragment : BaseComposeBindingFragment() {
    val viewModel by activityViewModels<AssociateViewModel>()
    @Composable
    override fun ComposeView() {
        // Starts from null, so the first composition always shows the progress indicator.
        val data by viewModel.getAssociateData().collectAsState(null)
        if (data == null) {
            CenterProgress()
        } else {
            // The safe call is still needed because a delegated property cannot be smart-cast
            // after the null check.
            AssociateTnc(
                termString = data?.attribute?.terms,
                onBackClick = {
                    navigateBack()
                },
            )
        }
    }
}
