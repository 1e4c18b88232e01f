/*
 * Draws a circular pull-to-refresh indicator in Compose. PullRefreshIndicator sizes, positions and
 * shadows a 40dp circle, then crossfades between a spinner while refreshing and
 * CircularArrowIndicator otherwise. The arrow version reads state.progress on every draw, turns it
 * into angles and a scale through calculateArrowParams, strokes an arc and places a triangular
 * arrowhead at the arc's end with drawArrowAt.
 */
package unnamed

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

// Rotation, arc start/end angles and arrow scale for the given pull progress.
private fun calculateArrowParams(progress: Float): dr {
    // Arrow growth starts only after ArrowStartDelay and reaches 1 at full pull: progress 0.7
    // gives (0.7 - 0.4) * 5/3 = 0.5, progress 1 or more gives 1, and 0.4 or less gives 0.
    val arrowProgress = max(min(1f, progress) - ArrowStartDelay, 0f) * 5 / 3
    // Only pulls past 1 in magnitude count as overshoot, capped at 2; the term overshoot -
    // overshoot²/4 keeps rising until overshoot 2, where it equals 1, so further pulling keeps
    // turning the indicator until progress 3.
    val overshoot = (abs(progress) - 1f).coerceIn(0f, 2f)
    val rotation = (0.4f * arrowProgress - 0.25f + (overshoot - overshoot.pow(2) / 4)) * 0.5f
    // Rotation is in turns, hence the factor 360: at progress 0.7 rotation is (0.2 - 0.25) * 0.5 =
    // -0.025, so start is -9 degrees and end is 135 degrees; at progress 1 they are 27 and 315.
    val startAngle = rotation * 360
    val endAngle = (0.8f * arrowProgress + rotation) * 360
    val arrowScale = min(1f, arrowProgress)
    return dr(rotation, startAngle, endAngle, arrowScale)
}

private val IndicatorShape = CircleShape
private val IndicatorSize = 40.dp
private val IndicatorOffset = 6.dp
private val IndicatorAnimationSpec = tween<Float>(easing = FastOutSlowInEasing, durationMillis = 300)

/**
 * Pull-to-refresh indicator: a progress spinner while refreshing, otherwise an arrow that
 * follows the pull progress of [state].
 *
 * @param refreshing Whether the indicator should indicate that a refresh is in progress.
 * @param state The pull-to-refresh state the indicator follows.
 * @param modifier The modifier to be applied to the pull-to-refresh indicator.
 * @param backgroundColor The background color of the indicator.
 * @param contentColor The color of the indicator's arrow and spinner.
 * @param scale Passed on to [pullRefreshIndicatorTransform].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PullRefreshIndicator(
    refreshing: Boolean,
    state: PullRefreshState,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(backgroundColor),
    scale: Boolean = false
) {
    // The shadow shows while refreshing or once state.position passes 0.5; derivedStateOf makes
    // readers recompose only when that boolean flips, not on every position change.
    val showElevation by remember(refreshing, state) {
        derivedStateOf { refreshing || state.position > .5f }
    }
    val color = LocalElevationOverlay.current?.apply(color = backgroundColor, elevation = IndicatorOffset)
        ?: backgroundColor
    Box(
        modifier
            .size(IndicatorSize)
            .pullRefreshIndicatorTransform(state, scale)
            .shadow(if (showElevation) IndicatorOffset else 0.dp, IndicatorShape, clip = true)
            .background(color = color, shape = IndicatorShape)
    ) {
        Crossfade(
            targetState = refreshing,
            animationSpec = tween(durationMillis = 100)
        ) { refreshing ->
            Box(
                Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                if (refreshing) {
                    CircularProgressIndicator(
                        modifier = Modifier.size((Radius + StrokeWidth) * 2),
                        color = contentColor,
                        strokeWidth = StrokeWidth
                    )
                } else {
                    CircularArrowIndicator(state, contentColor, Modifier.size((Radius + StrokeWidth) * 2))
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun CircularArrowIndicator(state: PullRefreshState, color: Color, modifier: Modifier) {
    val path = remember { Path().apply { fillType = PathFillType.EvenOdd } }
    val targetAlpha by remember(state) {
        // Opacity targets full once progress reaches 1 and 0.3 below it; animateFloatAsState eases
        // between the two over 300ms.
        derivedStateOf { if (state.progress >= 1f) MaxAlpha else MinAlpha }
    }
    val alpha = animateFloatAsState(
        targetValue = targetAlpha,
        animationSpec = IndicatorAnimationSpec
    )
    Canvas(modifier.semantics(properties = NoOpScopeLambda)) {
        val values = calculateArrowParams(state.progress)
        val alphaValue = alpha.value
        rotate(values.b()) {
            // Arc radius is 7.5dp + 1.25dp = 8.75dp; with the 2.5dp stroke centered on it, the
            // outer edge lands at 10dp, exactly the edge of the 20dp canvas.
            val arcRadius = Radius.toPx() + StrokeWidth.toPx() / 2f
            val boundedArcRect = Rect(
                size.center.x - arcRadius,
                size.center.y - arcRadius,
                size.center.x + arcRadius,
                size.center.y + arcRadius
            )
            // The sweep runs from values.d() by values.a() - values.d(), so the arc ends at angle
            // values.a(), the same angle drawArrowAt rotates the arrowhead to.
            drawArc(
                color = color,
                startAngle = values.d(),
                sweepAngle = values.a() - values.d(),
                useCenter = false,
                topLeft = boundedArcRect.topLeft,
                size = boundedArcRect.size,
                alpha = alphaValue,
                style = Stroke(width = StrokeWidth.toPx(), cap = StrokeCap.Square)
            )
            drawArrowAt(path, boundedArcRect, color, alphaValue, values)
        }
    }
}

private fun DrawScope.drawArrowAt(
    path: Path,
    boundedArcRect: Rect,
    color: Color,
    alphaValue: Float,
    values: dr
) {
    // The remembered path is cleared first; without reset, the triangles from earlier frames would
    // accumulate.
    path.reset()
    path.moveTo(0f, 0f) // Move to left corner
    path.lineTo(
        x = ArrowWidth.toPx() * values.c(), // Line to middle of arrow
        y = 0f
    )
    // The three points form a downward triangle whose width and height are multiplied by
    // values.c(): at a factor of 0.5 it is 5dp wide and 2.5dp tall.
    path.lineTo(
        x = ArrowWidth.toPx() * values.c() / 2,
        y = ArrowHeight.toPx() * values.c()
    )

    val radius = min(boundedArcRect.width, boundedArcRect.height) / 2f
    val inset = ArrowWidth.toPx() * values.c() / 2f
    val lineThickness = StrokeWidth.toPx() / 2f

    // Moves the triangle so its middle sits on the arc's rightmost point (angle 0) with its flat
    // top on the stroke's lower edge, half a stroke below center; the rotate below then turns it
    // about the canvas center to the arc's end angle.
    path.translate(
        Offset(
            x = radius + boundedArcRect.center.x - inset,
            y = boundedArcRect.center.y + lineThickness
        )
    )
    path.close()
    rotate(values.a()) {
        drawPath(path = path, color = color, alpha = alphaValue)
    }
}

private val Radius = 7.5.dp
private val StrokeWidth = 2.5.dp
private val ArrowWidth = 10.dp
private val ArrowHeight = 5.dp

private const val MinAlpha = 0.3f
private const val MaxAlpha = 1f

// Arrow scale geometry
private const val ArrowStartDelay = 0.4f
