package mm.cws.telenor.app.composeCommon

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable

/** The screens' title bar: the app's top bar with its back button. */
@Composable
fun AppBar(title: String, onBackClick: () -> Unit) {
    AtomTopBar(title = title, onBackClick = onBackClick)
}

/** The back dispatcher of the activity that hosts the composition, or null outside one. */
@Composable
fun backDispatcher(): OnBackPressedDispatcher? =
    LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
