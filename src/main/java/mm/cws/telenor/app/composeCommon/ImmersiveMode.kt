/*
 * Hides the system bars while the calling composable stays in composition and shows them again
 * when it leaves, with a swipe revealing them briefly; an activity that is an ImmersiveModeHost is
 * told of each change.
 */
package mm.cws.telenor.app.composeCommon

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

@Composable
fun ImmersiveMode() {

    val view = LocalView.current
    // Throws when currentActivity() returns null.
    val activity = currentActivity()!!

    // Keyed on the activity, so a new activity gets the bars restored on the old one and hidden on
    // the new.
    DisposableEffect(activity) {
        val windowInsetsController = WindowCompat.getInsetsController(activity.window, view)
        if(activity is ImmersiveModeHost) {
            activity.setImmersiveMode(true)
        }
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
        windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        onDispose {
            windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
            if(activity is ImmersiveModeHost) {
                activity.setImmersiveMode(false)
            }
        }
    }
}
