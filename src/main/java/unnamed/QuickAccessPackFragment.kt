package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import mm.cws.telenor.app.mvp.view.shop.quick_access_pack.QuickAccessPackViewModel

/**
 * The quick-access packs of a link's key (shalsuboo, voiceshalshake, talkiesuboo, datashalshake):
 * a popup with the backend's packs for that key; a pack's Buy or details go on to its purchase.
 */
class QuickAccessPackFragment : DialogFragment() {

    private val viewModel: QuickAccessPackViewModel by viewModels {
        HiltViewModelFactory.createInternal(requireActivity(), defaultViewModelProviderFactory)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, StyleIds.AlertDialogTransparent)
        if (savedInstanceState == null) viewModel.loadQuickLinkPacks(arguments?.getString("action").orEmpty())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val data by viewModel.packLoader.collectAsState()
                BuildDialgoContent(data, onDismiss = ::dismiss)
            }
        }

    object factory {
        /** The popup of the link's key [action]. */
        fun create(action: String?) = QuickAccessPackFragment().apply { arguments = bundleOf("action" to action) }
    }
}
