package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.Flow
import mm.cws.telenor.app.composeCommon.color_dark_blue
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.composeCommon.color_sweet_pink
import mm.cws.telenor.app.composeCommon.color_tasty_peach

/** One prize segment of the wheel: its picture, its name, and the id a draw stops on (the name). */
data class SpinItem(val image: String, val name: String, val id: String = name)

/** The wheel's state for these items, made again when the items change. */
@Composable
fun rememberSpinWheelState(items: List<SpinItem>?): SpinWheelState {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    return remember(items) { SpinWheelState(items.orEmpty(), scope, context = context) }
}

/** Collects the flow while the key stays the same. */
@Composable
fun <T> Flow<T>.collectFlowEffect(key: Any?, collector: suspend (T) -> Unit) {
    LaunchedEffect(key) { collect { collector(it) } }
}

/**
 * The wheel: the items' segments clockwise from the top, segment i centred at
 * 360 / n * (i + 1/2), turned by the state's angle under the pointer at the top.
 */
@Composable
fun SpinWheel(
    modifier: Modifier = Modifier,
    spinState: SpinWheelState,
    width: Dp
) {
    val items = spinState.items
    val segment = if (items.isEmpty()) 360f else 360f / items.size
    val colors = listOf(color_sweet_pink, color_social_blue, color_tasty_peach, color_dark_blue)
    Box(modifier = modifier.size(width)) {
        Box(modifier = Modifier.fillMaxSize().rotate(spinState.currentAngle)) {
            Canvas(modifier = Modifier.fillMaxSize()) {
                items.forEachIndexed { index, _ ->
                    drawArc(
                        color = colors[index % colors.size],
                        startAngle = -90f + segment * index,
                        sweepAngle = segment,
                        useCenter = true
                    )
                }
            }
            items.forEachIndexed { index, item ->
                Box(modifier = Modifier.fillMaxSize().rotate(segment * index + segment / 2)) {
                    Text(
                        text = item.name,
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(top = 16.dp)
                            .width(width / 3),
                        color = Color.White,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
        Canvas(modifier = Modifier.size(16.dp).align(Alignment.TopCenter)) {
            drawCircle(color = Color.White)
        }
    }
}

/** The plain background of the spin-and-win pages (history, terms). */
@Composable
fun SpinAndWinBackground() {
    SpinWheelBackground()
}

/** A soft glow of the colour around the content's rounded box. */
fun Modifier.coloredShadow(color: Color, cornersRadius: Dp): Modifier = drawBehind {
    drawRoundRect(color = color, cornerRadius = CornerRadius(cornersRadius.toPx()), style = Stroke(1.dp.toPx()))
}
