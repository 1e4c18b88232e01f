/*
 * Supplies the fragment's screen as a ComposeView that is created in code and given Compose
 * content, rather than inflating an XML layout.
 */
package mm.cws.telenor.app.features.kyc.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import unnamed.KycFragmentComposables

class KycFragment : KycFragmentBase() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composable content is set once, when the view is created.
        setContent(KycFragmentComposables.content())
    }
}
