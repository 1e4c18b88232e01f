package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * Only back presses from the onboarding screen reach the navigator; this entry adds nothing else.
 */
internal class NavBackComposable(private val navigator: xr5) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(composable: AnimatedContentScope, it: NavBackStackEntry) {
        OnboardingScreen(onBackPressed = { navigator.m0() })
    }
}
