/*
 * Draws a fixed loading skeleton for a settings screen out of ShimmerBox placeholders stacked in
 * one full-screen column. SettingsShimmerLoading is the only public function; it stacks a blue
 * header band, a profile card, five cards of 2, 4, 4, 3 and 1 rows, and a footer, with spacers
 * between them. Each card uses the shimmerCard chain, where padding, then background, then padding
 * again puts the white fill inside a 16 dp outer margin and the content inside the fill. No state
 * is held, and every size is a fixed dp value.
 */
package unnamed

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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.composeCommon.color_window_background

// The settings tab's loading placeholder (SettingsShimmerLoading.kt of
// mm.cws.telenor.app.homepage.settings.components), written back from its compiled form.

/** A white card, 16 dp in from the screen edges, with 16 dp inner padding. */
private fun Modifier.shimmerCard(white: androidx.compose.ui.graphics.Color) =
    fillMaxWidth()
        .padding(horizontal = 16.dp)
        .background(white, RoundedCornerShape(5.dp))
        .padding(16.dp)

@Composable
private fun CompleteProfileCardShimmer() {
    // colorResource can only run inside a composable, so the white is resolved here and handed to
    // shimmerCard, which is a plain extension.
    Box(Modifier.shimmerCard(colorResource(android.R.color.white))) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ShimmerBox(Modifier.size(24.dp), CircleShape)
            ShimmerBox(Modifier.width(200.dp).height(18.dp), RoundedCornerShape(4.dp))
        }
    }
}

@Composable
private fun SettingsCardShimmer(count: Int) {
    // Label widths cycle through these values per row: index 6 gives 6 % 5 = 1, so 160 dp.
    val widths = listOf(140.dp, 160.dp, 180.dp, 150.dp, 170.dp)
    Box(Modifier.shimmerCard(colorResource(android.R.color.white))) {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // A count of 0 runs no loop body and leaves an empty padded card.
            for (index in 0 until count) {
                Column {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        ShimmerBox(Modifier.size(24.dp), CircleShape)
                        ShimmerBox(
                            Modifier.width(widths[index % widths.size]).height(18.dp),
                            RoundedCornerShape(4.dp)
                        )
                        // Only the first row of a two-row card gets the trailing pill.
                        if (index == 0 && count == 2) {
                            // The weighted spacer takes all width left in the row, pushing the 75
                            // dp pill to the card's right edge.
                            Spacer(Modifier.weight(1f))
                            ShimmerBox(Modifier.width(75.dp).height(20.dp), RoundedCornerShape(50.dp))
                        }
                    }
                    // A gap and a 1 dp divider go under every row but the last.
                    if (index < count - 1) {
                        // With count 4, indices 0 to 2 get a divider and index 3 does not, so a
                        // card always has count minus one dividers.
                        Spacer(Modifier.height(16.dp))
                        ShimmerBox(Modifier.fillMaxWidth().height(1.dp), RoundedCornerShape(0.5.dp))
                    }
                }
            }
        }
    }
}

@Composable
private fun SettingsFooterShimmer() {
    // SpaceBetween puts the 110 dp bar at the left and the 160 dp bar at the right, both inside
    // the 16 dp side margins.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ShimmerBox(Modifier.width(110.dp).height(18.dp), RoundedCornerShape(4.dp))
        ShimmerBox(Modifier.width(160.dp).height(18.dp), RoundedCornerShape(4.dp))
    }
}

@Composable
private fun SettingsHeaderShimmer() {
    Box(
        Modifier
            .fillMaxWidth()
            .height(98.dp)
            .background(Brush.linearGradient(listOf(color_social_blue, color_social_blue)))
    ) {
        // The 20 dp top and bottom padding leaves 58 dp of the 98 dp band, and the content needs
        // 22 + 4 + 24 = 50 dp, because the row is as tall as its 24 dp pill.
        Column(Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 20.dp)) {
            ShimmerBox(Modifier.width(200.dp).height(22.dp), RoundedCornerShape(4.dp))
            Spacer(Modifier.height(4.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ShimmerBox(Modifier.width(100.dp).height(20.dp), RoundedCornerShape(4.dp))
                ShimmerBox(Modifier.width(110.dp).height(24.dp), RoundedCornerShape(50.dp))
            }
        }
    }
}

@Composable
fun SettingsShimmerLoading() {
    // The background sits behind all children, so it shows between the cards wherever a spacer
    // leaves a gap.
    Column(Modifier.fillMaxSize().background(color_window_background)) {
        Spacer(Modifier.height(20.dp))
        SettingsHeaderShimmer()
        Spacer(Modifier.height(16.dp))
        CompleteProfileCardShimmer()
        Spacer(Modifier.height(12.dp))
        // This is the only two-row card, so only its top row gets the trailing pill in
        // SettingsCardShimmer.
        SettingsCardShimmer(2)
        Spacer(Modifier.height(12.dp))
        SettingsCardShimmer(4)
        Spacer(Modifier.height(12.dp))
        SettingsCardShimmer(4)
        Spacer(Modifier.height(12.dp))
        SettingsCardShimmer(3)
        Spacer(Modifier.height(12.dp))
        SettingsCardShimmer(1)
        Spacer(Modifier.height(16.dp))
        SettingsFooterShimmer()
    }
}
