/*
 * Shows the top-up screen as Compose content in a fragment, passing it the "code" argument, an
 * injected gateway and a back action that goes through the activity's back dispatcher.
 */
package mm.cws.telenor.app.topup.revamp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import javax.inject.Inject
import mm.cws.telenor.app.composeCommon.AtomTheme
import unnamed.TPayGateway
import unnamed.TopUpHiltFragment
import unnamed.TopUpScreen

class TopUpFragmentRevamp : TopUpHiltFragment() {
    /**
     * Must be injected before onCreateView runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var tPayGateway: TPayGateway

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        setContent {
            // Read once per composition, and an empty string when arguments or the key are absent.
            val code = remember { arguments?.getString("code") ?: "" }
            AtomTheme {
                TopUpScreen(
                    code = code,
                    tPayGateway = tPayGateway,
                    onBack = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                )
            }
        }
    }
}
