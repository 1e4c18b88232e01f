package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import mm.cws.telenor.app.composeCommon.AtomTheme

/**
 * The compose screen base under InjectableFragment (which adds Hilt's managers itself): the
 * point-details layout, its composeView showing [ScreenContent] in AtomTheme; the screen hides
 * pbProgress itself.
 */
abstract class ComposeBindingFragment : StatefulBindingFragment<FragmentPointDetailsBinding>() {

    @Composable
    abstract fun ScreenContent()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPointDetailsBinding =
        FragmentPointDetailsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setContent { AtomTheme { ScreenContent() } }
    }
}
