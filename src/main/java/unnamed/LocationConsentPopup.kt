/*
 * Shows a consent view once through ConsentViewBuilder and hands its callback result to
 * DashboardPopupViewModel. It also shows a message dialog whenever the view model's popupFlow
 * holds a non-null message.
 */
package unnamed

import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import mm.cws.telenor.app.composeCommon.CommonMessageDialog
import mm.cws.telenor.app.homepage.dashboard.dashboardDialog.DashboardPopupViewModel

@Composable
fun LocationConsentPopup() {
    val context = LocalContext.current
    
    // hiltViewModel needs a store owner to scope the view model, so composing without one fails at
    // once.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    
    val viewModel: DashboardPopupViewModel = hiltViewModel(viewModelStoreOwner)
    
    val message by viewModel.popupFlow.collectAsStateWithLifecycle()
    // The flag is kept with remember, so it survives recomposition but resets if this composable
    // leaves composition.
    val consentGiven = remember { mutableStateOf(false) }

    // The effect reruns when the flag changes; after the callback sets it to true, the rerun
    // returns early, so the consent view is not shown again.
    LaunchedEffect(consentGiven.value) {
        if (consentGiven.value) return@LaunchedEffect

        val layoutInflater = context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        ConsentViewBuilder.show(context, layoutInflater) {
            viewModel.setPopupVisible(it)
            consentGiven.value = true
        }
    }
    
    // A null message means no dialog. Dismissing and pressing OK both call dismissMessage, so they
    // act the same.
    message?.let { msg ->
        CommonMessageDialog(
            title = msg.component1(),
            message = msg.component2(),
            onDismissRequest = {
                viewModel.dismissMessage()
            },
            onOkClick = {
                viewModel.dismissMessage()
            }
        )
    }
}
