/*
 * Hosts the international pack details Compose screen inside a fragment. The screen collects the
 * view model's state, renders it, and routes each intent from the content. Dismiss pops the back
 * stack, and Retry opens the no-pack link. Every intent, including these two, is then passed on to
 * the view model.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.internationalDetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import mm.cws.telenor.app.card.WebViewActivity
import unnamed.BaseComposeBindingFragment
import unnamed.isOne
import unnamed.openInBrowser

class InternationalDetailsFragment : BaseComposeBindingFragment() {

    @Composable
    override fun ComposeView() {
        InternationalDetailsScreen(
            onBack = {
                findNavController().popBackStack()
            }
        )
    }

    @Composable
    fun InternationalDetailsScreen(
        modifier: Modifier = Modifier,
        model: InternationalDetailsViewModel = hiltViewModel(),
        onBack: () -> Unit
    ) {
        // Collection pauses while the lifecycle is below STARTED, so state updates are not
        // collected while the screen is off-screen.
        val state by model.state.collectAsStateWithLifecycle()
        val context = LocalContext.current
        InternationalDetailsContent(modifier, state) {
            when (it) {
                is InternationalDetailsIntent.Dismiss -> {
                    onBack()
                }

                is InternationalDetailsIntent.Retry -> {
                    // Open the no-pack link in the in-app web view or in the browser
                    if (state.noPackFoundLink?.linkInApp.isOne()) {
                        WebViewActivity.start(context, state.noPackFoundLink?.link!!, "")
                    } else {
                        context.openInBrowser(state.noPackFoundLink?.link)
                    }
                }

                else -> {}
            }
            // This runs after the local handling, so the view model receives Dismiss and Retry as
            // well as every other intent.
            model.onIntent(it)
        }
    }
}
