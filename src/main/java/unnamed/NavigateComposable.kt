package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal class NavigateComposable(private val navigator: xr5) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(composable: AnimatedContentScope, it: NavBackStackEntry) {
        // Every navigation request from the terms screen goes to the navigator unchanged, as a
        // method reference.
        tncScreen(onNavigate = navigator::navigate)
    }
}
