/*
 * Shows the claim list by observing the view model's state through a LiveData wrapper: a spinner
 * while fetching or before any value, the list on success, nothing otherwise. Tapping an item's
 * claim logs an analytics event, then calls the view model's claim and shows the first answer's
 * message as a toast.
 */
package unnamed

import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import mm.cws.telenor.app.composeCommon.CenterProgress
import mm.cws.telenor.app.composeCommon.CommonState
import mm.cws.telenor.app.point_system.data.model.ClaimPoints
import mm.cws.telenor.app.point_system.viewmodel.ClaimLoyaltyPointsViewModel

/**
 * The claim list (GET claim-list) with a claim button on each item; a claim's answer message is
 * shown as a toast and the list loads again (its errors go to the screen's error dialog).
 */
@Composable
fun ClaimPointsScreen(viewModel: ClaimLoyaltyPointsViewModel, cleverTapAnalytics: FacebookFirebaseTracker) {
    // remember keeps one wrapper across recompositions, so observation is not restarted each time
    // the screen redraws.
    val liveData = remember { StateLiveData(viewModel.observer) }
    // state is null until the first value arrives, which the null branch below turns into the
    // spinner.
    val state by liveData.observeAsState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    when (val current = state) {
        is CommonState.Success<*> -> ClaimLoyaltyListComposable(
            claimPoints = current.data as ClaimPoints?,
            modifier = Modifier.fillMaxSize().padding(16.dp)
        ) { item ->
            cleverTapAnalytics.logEvent("Point_Claim")
            // The launch is tied to the composition, so a claim still running is cancelled if the
            // screen leaves.
            scope.launch {
                // firstOrNull collects only the first emission and then stops. An empty flow or an
                // answer without a message shows no toast.
                viewModel.claimPoints(item).firstOrNull()?.message?.let {
                    Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                }
            }
        }

        is CommonState.Fetching, null -> CenterProgress()
        else -> {}
    }
}
