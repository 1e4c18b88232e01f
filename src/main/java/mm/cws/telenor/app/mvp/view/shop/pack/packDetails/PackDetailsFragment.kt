/*
 * Shows pack details as a Compose screen inside a fragment. The screen reads pack state from a
 * PackLandingViewModel scoped to the hosting activity and passes it to PackDetailsFragmentContent
 * together with callbacks for closing and for the auto-renewal balance check, which builds a deep
 * link and passes it to the navigator.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.packDetails

import android.net.Uri

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import mm.cws.telenor.app.composeCommon.currentActivity
import mm.cws.telenor.app.composeCommon.deepLinkNavigator
import mm.cws.telenor.app.mvp.view.shop.pack.landing.PackLandingViewModel

import unnamed.BaseComposeBindingFragment
import unnamed.PackDetailsFragmentContent

class PackDetailsFragment : BaseComposeBindingFragment() {

    @Composable
    override fun ComposeView() {
        PackDetailsScreen()
    }

    @Composable
    fun PackDetailsScreen(modifier: Modifier = Modifier, isDialog: Boolean = false) {
        // The `as` cast throws if the current activity is not a ComponentActivity.
        val activity = currentActivity() as ComponentActivity

        // Using the activity as the store owner gives every composable that asks with the same
        // owner one shared instance, so this screen sees pack state set elsewhere in the activity.
        val viewModel: PackLandingViewModel = hiltViewModel(viewModelStoreOwner = activity)
        val packDataState = viewModel.packState.collectAsStateWithLifecycle()
        val navigator = deepLinkNavigator()
        // Closing goes through the activity's back dispatcher, so it runs the same back handling
        // as a system back press.
        PackDetailsFragmentContent(
            modifier = modifier,
            packDetails = packDataState.value,
            isDialog = isDialog,
            onClosePackDetails = {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            },
            onBuyNow = {
            },
            onCheckAutoRenewalBalance = {
                if (navigator != null) {
                    var uri = Uri.Builder().scheme("https").authority("store.example")
                    uri.appendPath("shop").appendPath("confirm-purchase")
                    uri.appendQueryParameter("pop2home", false.toString())
                    val builtUri: Uri = uri.build()
                    navigator.handleUriWithMapping(builtUri)
                }
            }
        )
    }

    companion object {
        private const val TAG = "packDetailsFragment"
    }
}
