/*
 * Hosts the Compose version of the history page. ComposeView renders
 * AssociateHistoryPageComposable with the shared activity-scoped AssociateViewModel and
 * navigateBack as its back action. A "History" landing event is tracked once the view exists, and
 * API errors appear as a cancelable associate dialog.
 */
package mm.cws.telenor.app.associate.balance

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import mm.cws.telenor.app.associate.data.AssociateViewModel
import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.utils.cleverTap.ClevertapEventTracker
import unnamed.AssociateHistoryPageComposable
import unnamed.BaseComposeFragment
import unnamed.showAssociateDialog

class AssociateHistoryV2Fragment : BaseComposeFragment(){

    override val viewModel: AssociateViewModel by activityViewModels()
    /**
     * lazy delays create until first use in onViewCreated, when requireActivity can return the
     * host activity.
     */
    private val cleverTap = lazy { ClevertapEventTracker.create(requireActivity())}

    @Composable
    override fun ComposeView(){
        AssociateHistoryPageComposable(viewModel, ::navigateBack)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cleverTap.value.trackIconLanding("History")
    }

    /**
     * A null error shows nothing. A missing message becomes empty text, while a missing title is
     * passed on as null.
     */
    override fun onDisplayError(error: ApiError?) {
        if (error != null) {
            showAssociateDialog(
                error.errors?.message?.title,
                error.errors?.message?.message ?: "",
                cancelable = true,
            )
        }
    }

}
