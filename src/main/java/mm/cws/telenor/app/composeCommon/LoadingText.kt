package mm.cws.telenor.app.composeCommon

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A line of text shown while a page loads. */
@Composable
fun LoadingText(text: String, modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier)
}
