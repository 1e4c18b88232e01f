/*
 * Renders a loading placeholder for the personal profile screen: a scaffold whose top bar shows a
 * string-resource title and forwards back clicks, over a scrollable column of gray boxes shaped
 * like five form fields and a three-option gender row. Every box gets shimmerEffect, a composed
 * modifier that runs its own infinite transition and paints a sliding diagonal gradient clipped to
 * a shape. Each modified box keeps its own animation state, with the same timing for all of them.
 */
package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import mm.cws.telenor.app.composeCommon.AtomTopBar

@Composable
fun ShimmerContent(onBackClick: () -> Unit) {
    Scaffold(
        topBar = {
            AtomTopBar(
                title = stringResource(R.string.personal_profile),
                onBackClick = onBackClick
            )
        },
    ) { paddingValues ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
        ) {

            // Only this first field has a spacer after it. The other four sit directly against
            // each other because ShimmerFormField adds no outer margin.
            ShimmerFormField()

            Spacer(modifier = Modifier.height(12.dp))

            ShimmerFormField()

            ShimmerFormField()

            ShimmerFormField()

            ShimmerFormField()

            ShimmerGenderSection()

            Spacer(modifier = Modifier.height(24.dp))
        }

    }
}


/**
 * Label bar of 100x16 dp, an 8 dp gap, then a full-width 56 dp input bar, all using the default
 * rounded shimmer shape.
 */
@Composable
private fun ShimmerFormField() {
    Column {
        // Label shimmer
        Box(
            modifier = Modifier
                .width(100.dp)
                .height(16.dp)
                .shimmerEffect()
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Input field shimmer
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .shimmerEffect()
        )
    }
}

/**
 * Label bar above one row of three option pairs. Each pair is a 20 dp circle and a 50 dp bar 8 dp
 * apart, with 24 dp between pairs.
 */
@Composable
private fun ShimmerGenderSection() {
    Column {
        // Label shimmer
        Box(
            modifier = Modifier
                .width(60.dp)
                .height(16.dp)
                .shimmerEffect()
        )

        Spacer(modifier = Modifier.height(12.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            repeat(3) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Radio button shimmer
                    Box(
                        modifier = Modifier
                            .size(20.dp)
                            .shimmerEffect(CircleShape)
                    )

                    // Label shimmer
                    Box(
                        modifier = Modifier
                            .width(50.dp)
                            .height(16.dp)
                            .shimmerEffect()
                    )
                }
            }
        }
    }
}


/**
 * The default shape rounds corners by 8 dp. The radio placeholders pass CircleShape instead.
 */
private fun Modifier.shimmerEffect(
    shape: Shape = RoundedCornerShape(8.dp),
): Modifier = composed {
    val transition = rememberInfiniteTransition("shimmer")
    // Rises linearly from 0 to 1000 over 1200 ms, then jumps back to 0 because of Restart rather
    // than running in reverse.
    val translateAnim by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1200, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ), label = "shimmer"
    )
    // The gradient runs diagonally from (t-500, t-500) to (t, t) in pixels, so the light middle
    // color sweeps down-right. At t=0 it spans (-500,-500) to (0,0); at t=1000 it spans (500,500)
    // to (1000,1000). Outside the span both ends clamp to the same gray.
    val brush = Brush.linearGradient(
        colors = listOf(
            Color(0xFFE8E8E8),
            Color(0xFFF5F5F5),
            Color(0xFFE8E8E8),
        ),
        start = Offset(translateAnim - 500f, translateAnim - 500f),
        end = Offset(translateAnim, translateAnim)
    )
    // The box's size comes from the modifiers before this in the chain, and the brush is clipped
    // to shape.
    this.background(
        brush = brush,
        shape = shape
    )
}
