package unnamed

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier

/** A screen's root: kept clear of the status bar. */
fun Modifier.asScreenRoot(): Modifier = statusBarsPadding()

/** A screen's body: kept clear of the navigation bar. */
fun Modifier.asScreenBody(): Modifier = navigationBarsPadding()
