/*
 * Supplies the composable theme and entry point for the game UI. The theme turns off light
 * status-bar appearance on the hosting window and gives MaterialTheme a light palette whose
 * primary colour is color_social_blue. The entry point puts the game's navigation host inside that
 * theme.
 */
package mm.cws.telenor.app.game.united

import android.app.Activity
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import mm.cws.telenor.app.composeCommon.color_social_blue
import androidx.compose.material.lightColors
import androidx.core.view.WindowCompat
import androidx.navigation.NavHostController
import unnamed.UnitedGameNavHost

@Composable
internal fun UnitedGameTheme(content: @Composable () -> Unit) {
    val view = LocalView.current

    // Previews run in edit mode, where the view has no real Activity window to change.
    if (!view.isInEditMode) {
        // SideEffect runs after each successful composition, so the flag is applied again on every
        // recomposition.
        SideEffect {
            // Configure the system bar appearance through the window's insets controller
            view.context.let { it as? Activity }?.window?.let { window ->
                WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = false
            }
        }
    }

    MaterialTheme(colors = color_social_blue.run { lightColors(primary = this) }, content = content)
}

@Composable
fun UnitedGameUi(modifier: Modifier = Modifier, navController: NavHostController) {
    UnitedGameTheme {
        UnitedGameNavHost(modifier, navController)
    }
}
