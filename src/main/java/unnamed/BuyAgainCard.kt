/*
 * Draws a pink promo card with a gift icon, a sentence that ends in a tappable link, and an
 * optional round close button at the top right. The sentence is one annotated string, and only
 * taps on the annotated link text call onActionClick, so taps on the title do nothing. showDismiss
 * controls both whether the close button is drawn and whether the text reserves 24dp of end
 * padding for it.
 */
package unnamed

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.atomVisCfExtraBoldFontFamily
import mm.cws.telenor.app.composeCommon.atomVisCfRegularTextStyle
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_pale_sample_pink
import mm.cws.telenor.app.composeCommon.color_pure_white
import mm.cws.telenor.app.composeCommon.color_simple_pink
import mm.cws.telenor.app.composeCommon.color_sweet_pink

/**
 * title and buyAgainText default to string resources, which are resolved during composition. Both
 * callbacks default to no-ops, so the card can be shown without handling any taps.
 */
@SuppressLint("ModifierParameter")
@Composable
fun BuyAgainCard(
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.your_favourite_packs_are_here),
    buyAgainText: String = stringResource(R.string.buy_again),
    onActionClick: () -> Unit = {},
    onDismissClick: () -> Unit = {},
    showDismiss: Boolean = true
) {
    // The caller's modifier is applied only to this outer box. The inner card always fills the
    // width that this box gets.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Modifier order matters here. The min height of 52dp is measured before any padding, so
        // it includes the 8dp top strip. The border and background come after that strip, so the
        // pink card starts 8dp below the top. The last padding then insets the content inside the
        // card.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 52.dp)
                .padding(top = 8.dp)
                .border(1.dp, color_simple_pink, RoundedCornerShape(4.dp))
                .background(color_pale_sample_pink, RoundedCornerShape(4.dp))
                .padding(
                    start = 61.dp,
                    top = 8.dp,
                    end = 9.dp,
                    bottom = 4.dp
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // 1. Text Construction
            val annotatedString = buildAnnotatedString {
                // The title comes first and is never annotated, so taps on it are ignored.
                append(title)
                // The space keeps the link text apart from the title. Its offset is still outside
                // the annotation. For example, with the title "Hi", offset 2 is the space and the
                // link starts at offset 3.
                append(" ")
                // The ACTION annotation opens here and covers every character appended until
                // pop().
                pushStringAnnotation(tag = "ACTION", annotation = "buy_again_click")
                // This style overrides the base text style only for the link characters: colour,
                // extra-bold weight and font family.
                withStyle(
                    style = SpanStyle(
                        color = color_deep_blue,
                        fontWeight = FontWeight.ExtraBold,
                        fontFamily = atomVisCfExtraBoldFontFamily
                    )
                ) {
                    append(buyAgainText)
                }
                // pop() closes the annotation, so its range ends exactly at the last character of
                // buyAgainText.
                pop()
            }

            // 2. Clickable Text
            ClickableText(
                text = annotatedString,
                style = atomVisCfRegularTextStyle.copy(
                    color = color_deep_blue,
                    fontSize = 14.sp
                ),
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(end = if (showDismiss) 24.dp else 0.dp),
                onClick = { offset ->
                    annotatedString.getStringAnnotations("ACTION", offset, offset)
                        .firstOrNull()?.let {
                            // getStringAnnotations(tag, offset, offset) returns the ACTION
                            // annotations that cover the tapped character. A tap inside the title
                            // returns an empty list, so firstOrNull() is null and no callback
                            // runs.
                            onActionClick()
                        }
                }
            )

            // 3. Gift Icon
            Icon(
                painter = painterResource(id = R.drawable.ic_gift),
                contentDescription = "Gift Box",
                tint = Color.Unspecified,
                modifier = Modifier
                    .padding(start = 9.dp, top = 0.dp)
                    .size(44.dp)
                    .align(Alignment.TopStart)
            )

            // 4. Dismiss Button
            if (showDismiss) {
                // The 3dp padding sits outside the 13dp size. Because background and clickable
                // follow size, both the pink circle and the tap area are only 13dp wide.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(3.dp)
                        // Force a 13.dp square footprint
                        .size(13.dp)
                        .background(
                            color = color_sweet_pink,
                            shape = CircleShape
                        )
                        .clickable { onDismissClick() },
                    contentAlignment = Alignment.Center
                ) {
                    // A 9dp glyph centred in the 13dp circle leaves a 2dp pink ring on each side.
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "Dismiss",
                        tint = color_pure_white,
                        modifier = Modifier.size(9.dp)
                    )
                }
            }
        }
    }
}
