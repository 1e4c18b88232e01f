package mm.cws.telenor.app.game.united

import android.app.Activity
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import mm.cws.telenor.app.composeCommon.color_social_blue
import unnamed.gq9
import unnamed.navHost
import unnamed.uy0
import unnamed.xr5

@Composable
internal fun UnitedGameTheme(content: @Composable () -> Unit) {
    val view = LocalView.current

    // Edit-mode previews have no Activity window to configure, so the bar setup is skipped there.
    if (!view.isInEditMode) {
        // SideEffect runs after every successful recomposition, so the bar setting is reapplied
        // each time.
        SideEffect {
            // Configure the system bar appearance through the window's insets controller
            view.context.let { it as? Activity }?.window?.let { window ->
                gq9.a(window, view).d(false)
            }
        }
    }

    MaterialTheme(colors = color_social_blue.run { uy0.d(this) }, content = content)
}

@Composable
fun UnitedGameUi(modifier: Modifier = Modifier, navController: xr5) {
    UnitedGameTheme {
        navHost(modifier, navController)
    }
}
