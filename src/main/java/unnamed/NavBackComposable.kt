/*
 * Onboarding destination whose skip action pops one step back with navigateUp.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
internal fun NavBackComposable(navigator: NavHostController) {
    OnboardingScreen(onSkip = { navigator.navigateUp() })
}
