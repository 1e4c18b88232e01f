package unnamed

import androidx.compose.runtime.Composable

/** The telemedicine screens; content() is a screen's composable. */
object TelemedicineScreens {
    val dashboard = Screen { TelemedicineScreenComposable() }

    class Screen(private val composable: @Composable () -> Unit) {
        fun content(): @Composable () -> Unit = composable
    }
}
