/*
 * Draws a loading placeholder for a reward history list as a lazy column of identical placeholder
 * cards that pulse in opacity. FifaHistoryShimmer creates one infinite transition and passes its
 * animated alpha to every card, so all cards fade in step. Each card is a rounded panel holding
 * placeholder bars that withShimmerBackground draws in the second color.
 */
package unnamed

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The first color fills each card panel and the second fills the bars inside it, so the bars stand
 * out against the card.
 */
private val ShimmerColorStart = Color(0xFF0F1754)
private val ShimmerColorEnd = Color(0xFF2A3DA0)

@Composable
fun FifaHistoryShimmer(
    modifier: Modifier = Modifier,
    count: Int = 5
) {
    // Alpha moves from 1 to 0.4 over 1000 ms and then back in reverse, so one full pulse takes
    // 2000 ms.
    val alpha by rememberInfiniteTransition(label = "historyShimmerPulse").animateFloat(
        initialValue = 1f,
        targetValue = 0.4f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000),
            repeatMode = RepeatMode.Reverse
        ),
        label = "historyShimmerAlpha"
    )

    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Cards are emitted without keys; a count of 0 renders an empty list.
        items(count) {
            HistoryRewardCardShimmer(alpha = alpha)
        }
    }
}

@Composable
private fun HistoryRewardCardShimmer(
    modifier: Modifier = Modifier,
    alpha: Float = 1f
) {
    // Alpha comes after background, so the panel color stays solid and only the bars inside fade;
    // clip before background rounds the panel corners, and padding last insets the bars without
    // shrinking the panel.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(ShimmerColorStart)
            .alpha(alpha)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // SpaceBetween pushes the 140 dp bar and the 80 dp bar to opposite edges of the card.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Spacer(
                modifier = Modifier
                    .width(140.dp)
                    .height(16.dp)
                    .withShimmerBackground()
            )
            Spacer(
                modifier = Modifier
                    .width(80.dp)
                    .height(16.dp)
                    .withShimmerBackground()
            )
        }

        Spacer(
            modifier = Modifier
                .width(160.dp)
                .height(14.dp)
                .withShimmerBackground()
        )
        Spacer(
            modifier = Modifier
                .width(180.dp)
                .height(14.dp)
                .withShimmerBackground()
        )
    }
}

/**
 * Clips to the shape before filling, so content is also cut to the rounded corners; with no
 * argument the corners are 6 dp.
 */
private fun Modifier.withShimmerBackground(
    shape: Shape = RoundedCornerShape(6.dp)
): Modifier {
    return this
        .clip(shape)
        .background(ShimmerColorEnd, shape)
}
