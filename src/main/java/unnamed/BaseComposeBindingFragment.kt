/*
 * Hosts a Compose screen inside a view-binding fragment. The shared layout is inflated unattached.
 * Once the view exists, the subclass's composable is wrapped in AtomTheme and set into
 * composeView, and the progress bar is hidden.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.core.view.isGone
import mm.cws.telenor.app.composeCommon.AtomTheme

/**
 * Subclasses share the point-details layout and use only its composeView and pbProgress; Hilt
 * serves their view models.
 */
abstract class BaseComposeBindingFragment : HiltBindingFragment<FragmentPointDetailsBinding>() {

    /**
     * Subclasses supply the whole screen here, and it is only ever called inside AtomTheme.
     */
    @Composable
    abstract fun ComposeView()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPointDetailsBinding {
        return FragmentPointDetailsBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setContent {
            AtomTheme {
                ComposeView()
            }
        }
        binding.pbProgress.isGone = true
    }

}
