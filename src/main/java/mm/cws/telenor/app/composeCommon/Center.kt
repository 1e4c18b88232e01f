package mm.cws.telenor.app.composeCommon

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Draws its content in the middle of the space the modifier gives (by default the width given). */
@Composable
fun Center(modifier: Modifier = Modifier.fillMaxWidth(), content: @Composable BoxScope.() -> Unit) {
    Box(modifier = modifier, contentAlignment = Alignment.Center, content = content)
}
