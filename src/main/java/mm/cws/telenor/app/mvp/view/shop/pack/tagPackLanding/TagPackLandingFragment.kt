/*
 * Hosts a Compose packages screen inside a fragment. On creation it clears the view model's
 * selection, then it renders a scaffold whose top bar pops the navigation back stack and whose
 * body gets optional "tab" and "subTab" strings from the fragment arguments.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.tagPackLanding

import android.os.Bundle
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import mm.cws.telenor.app.composeCommon.AtomTopBar
import unnamed.BaseComposeBindingFragment
import unnamed.PackLandingScreenContent
import unnamed.asScreenBody
import unnamed.asScreenRoot

class TagPackLandingFragment : BaseComposeBindingFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs again after a configuration change, while this fragment-scoped view model
        // survives it, so the selection is also cleared each time the fragment is recreated.
        val shopPackageViewModel: TagPackLandingViewModel by viewModels()
        shopPackageViewModel.clearSelection()
    }

    @Composable
    override fun ComposeView() {
        TagPackLandingScreen()
    }

    @OptIn(ExperimentalFoundationApi::class, ExperimentalAnimationApi::class, ExperimentalMaterial3Api::class)
    @Composable
    fun TagPackLandingScreen(
        modifier: Modifier = Modifier
    ) {
        // Arguments can be null, and the safe calls then pass null for both tab values.
        val args = arguments

        Scaffold(
            modifier = modifier.asScreenRoot(),
            topBar = {
                AtomTopBar(
                    modifier = Modifier,
                    title = "Packages",
                    onBackClick = { findNavController().popBackStack() },
                    elevation = 0.dp
                )},
        ) { paddingValues ->
            PackLandingScreenContent(
                modifier = Modifier.padding(paddingValues).asScreenBody(),
                args?.getString("tab"),
                args?.getString("subTab")
            )
        }
    }
}
