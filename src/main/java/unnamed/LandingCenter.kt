/*
 * Draws a centred column with a scrolling welcome line above a tappable start image. LandingCenter
 * chooses the image from the coupon's themeType and passes welcomeText to MarqueeText. MarqueeText
 * measures the text once per text and style, records the width of its container after layout, and
 * runs an endless linear animation. That animation moves the text offset from the container's
 * right edge to minus the text width, then restarts.
 */
package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.composeCommon.atomVisCfExtraBoldFontFamily
import mm.cws.telenor.app.game.united.data.model.CouponData

@Composable
fun LandingCenter(
    coupon: CouponData?,
    modifier: Modifier = Modifier,
    spacing: Dp = 16.dp,
    onClick: () -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spacing, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null coupon or a null welcomeText scrolls an empty string.
        MarqueeText(
            coupon?.welcomeText ?: "",
            fontSize = 18.sp,
            color = Color.White,
            fontFamily = atomVisCfExtraBoldFontFamily
        )
        // Value 2 picks the light variant and 3 the thin one; a null coupon, a null theme or any
        // other number falls back to the default image.
        val drawableRes = when (coupon?.themeType) {
            2 -> R.drawable.ic_united_start_game_light
            3 -> R.drawable.ic_united_start_game_thin
            else -> R.drawable.ic_united_start_game
        }

        Image(
            painter = painterResource(drawableRes),
            contentDescription = null,
            modifier = Modifier
                .size(64.dp)
                .clickable(onClick = onClick),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * The default width is the duration of one pass in milliseconds: for example, 20 characters give
 * (20 + 10) * 100 = 3000 ms, so longer text takes longer per pass.
 */
@Composable
fun MarqueeText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 14.sp,
    color: Color = Color.White,
    fontFamily: FontFamily? = FontFamily(Font(R.font.atom)),
    width: Int = (text.length + 10) * 100
) {
    val transition = rememberInfiniteTransition("ttu")
    val textMeasure = rememberTextMeasurer()
    // Measured text width in pixels
    val textWidth = remember(text, fontSize, fontFamily) {
        // Colour is left out of the remember keys because it does not change the measured width.
        textMeasure.measure(
            text = text,
            style = TextStyle(
                fontSize = fontSize,
                fontFamily = fontFamily
            )
        ).size.width.toFloat()
    }
    // Holds 0 until the Box reports its size, and serves as the starting position of the scroll.
    var boxWidth by remember { mutableFloatStateOf(0f) }
    // Scrolls from the right edge of the box until the text has fully left on the left side
    val scroll by transition.animateFloat(
        initialValue = boxWidth,
        targetValue = -textWidth,
        animationSpec = infiniteRepeatable(
            animation = tween(width, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "ttu"
    )

    // CenterStart puts the text's left edge at x = 0, so the offset is measured from the box's
    // left side, and clipToBounds hides the text while it lies outside.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .onGloballyPositioned {
                // For example, a 1080 px box with 400 px of text moves the offset from 1080 to
                // -400, which is 1480 px per pass.
                boxWidth = it.size.width.toFloat()
            }
            .clipToBounds(),
        contentAlignment = Alignment.CenterStart
    ) {
        // A single unwrapped line with visible overflow keeps the drawn width equal to textWidth,
        // rather than the text being wrapped or cut at the box edge.
        Text(
            text = text,
            modifier = Modifier.offset(
                x = with(LocalDensity.current) {
                    // The animated value is in pixels, and offset takes Dp, so it is converted
                    // with the current density.
                    scroll.toDp()
                }
            ),
            color = color,
            fontSize = fontSize,
            overflow = TextOverflow.Visible,
            maxLines = 1,
            softWrap = false,
            fontFamily = fontFamily
        )
    }
}
