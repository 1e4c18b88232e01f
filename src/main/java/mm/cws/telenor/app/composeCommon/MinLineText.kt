package mm.cws.telenor.app.composeCommon

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/** A text that takes at least [minLines] lines of height. */
@Composable
fun MinLineText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    minLines: Int = 1,
    style: TextStyle,
) = Text(text = text, modifier = modifier, textAlign = textAlign, minLines = minLines, style = style)
