package mm.cws.telenor.app.composeCommon

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import java.util.WeakHashMap

/**
 * Sets the system status bar color while this composable is in the composition.
 *
 * Multiple overlapping [StatusBarColor] composables are handled via a refcount stack:
 * the topmost entry wins on screen, and the original status bar color is restored only when
 * the **last** entry leaves the composition.
 *
 * Must be called from a composable context (uses [LocalView] internally).
 */
@Composable
fun StatusBarColor(
    color: Color,
    darkIcons: Boolean = false
) {
    val view = LocalView.current

    // With no activity there is no window to change, so nothing is pushed and nothing needs
    // restoring.
    val activity = currentActivity() ?: return

    // A new color or darkIcons value disposes the old effect first (popping its entry) and then
    // pushes a fresh one.
    DisposableEffect(color, darkIcons) {
        val window = activity.window
        val insetsController = WindowCompat.getInsetsController(window, view)
        val stack = stackFor(activity)

        // Capture the baseline only for the first override, so a nested call never records another
        // override's color as the original.
        if (stack.isEmpty) {
            @Suppress("DEPRECATION")
            stack.saveOriginal(
                color = window.statusBarColor,
                darkIcons = insetsController.isAppearanceLightStatusBars
            )
        }

        // The token is kept so disposal removes this exact entry, even when entries leave out of
        // push order.
        val token = stack.push(color.toArgb(), darkIcons)
        window.statusBarColor = color.toArgb()
        insetsController.isAppearanceLightStatusBars = darkIcons

        onDispose {
            when (val result = stack.pop(token)) {
                is StatusBarStack.PopResult.RestoreOriginal -> {
                    // A null color means no baseline was captured, and the window is left as is.
                    result.color?.let {
                        window.statusBarColor = it
                        insetsController.isAppearanceLightStatusBars = result.darkIcons
                    }
                    // Dropping the emptied stack means the next first override captures a fresh
                    // baseline.
                    stacksByActivity.remove(activity)
                }
                is StatusBarStack.PopResult.ApplyTop -> {
                    // This may be the same top as before when a lower entry was disposed.
                    window.statusBarColor = result.color
                    insetsController.isAppearanceLightStatusBars = result.darkIcons
                }
            }
        }
    }
}

/**
 * Per-[Activity] stack of status-bar-color overrides. Weakly keyed so a destroyed
 * Activity's stack is GC-eligible.
 */
private val stacksByActivity = WeakHashMap<Activity, StatusBarStack>()

/** Returns the activity's stack, creating and registering one if none exists yet. */
private fun stackFor(activity: Activity): StatusBarStack =
    stacksByActivity.getOrPut(activity) { StatusBarStack() }
