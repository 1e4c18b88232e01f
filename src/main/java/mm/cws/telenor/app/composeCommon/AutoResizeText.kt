/*
 * Fits text by repeated layout. Text reports each layout through onTextLayout, which lowers the
 * remembered fontSize by one step and so causes another layout. This repeats until the text no
 * longer overflows or the next step would go below min, and drawing stays off until then.
 */
package mm.cws.telenor.app.composeCommon

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** The sizes a text may take: it starts at max and steps down by step until it fits, not below min. */
data class FontSizeRange(
    val min: TextUnit,
    val max: TextUnit,
    val step: TextUnit = 1.sp,
)

/**
 * A text that shrinks its font within [fontSizeRange] until it fits its lines (maxLines), drawing
 * only once it fits.
 */
@Composable
fun AutoResizeText(
    text: String,
    fontSizeRange: FontSizeRange,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    onFontSizeChanged: (TextUnit) -> Unit = {},
) {
    // Keyed on text and range, so a new text or range starts again from max and not from the last
    // reduced size.
    var fontSize by remember(text, fontSizeRange) { mutableStateOf(fontSizeRange.max) }
    // Resets together with the size, so a new text stays hidden until its first final layout.
    var readyToDraw by remember(text, fontSizeRange) { mutableStateOf(false) }
    // Example: max 20.sp, min 16.sp, step 1.sp, and the text overflows at 20 and 19 but not at 18.
    // Layouts run at 20, 19 and 18, and the text is drawn at 18.
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (readyToDraw) drawContent() },
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        letterSpacing = letterSpacing,
        lineHeight = lineHeight,
        softWrap = maxLines > 1,
        style = style,
        onTextLayout = { result ->
            val next = fontSize.value - fontSizeRange.step.value
            if (result.hasVisualOverflow && next >= fontSizeRange.min.value) {
                // Writing the state starts a new layout at the smaller size, which calls
                // onTextLayout again.
                fontSize = next.sp
            } else {
                // Also reached when the text still overflows but one more step would fall under
                // min, so it is drawn at the last size tried and cut by overflow.
                readyToDraw = true
                // Runs on every layout that ends the loop, so a later relayout at the same size
                // reports that size again.
                onFontSizeChanged(fontSize)
            }
        },
    )
}
