/*
 * Builds a fixed placeholder layout for a loading state: a row of six tab-sized boxes, a row of
 * four chip-sized boxes, then a two-column grid of six card placeholders, stacked top to bottom
 * with fixed spacers between them. Every placeholder is a ShimmerBox call given only a size and a
 * shape. The private helpers are reached only through PackLandingShimmerLoading, which sets the
 * background and top padding once for all of them. No state is kept and every count and size is a
 * constant, so each composition produces the same layout.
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
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.color_window_background

/**
 * Shimmer loading placeholders for Pack Landing screen
 */
@Composable
fun PackLandingShimmerLoading() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color_window_background)
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // The call order sets the vertical order on screen, with 16dp after the tabs and 20dp
        // after the chips.
        PackCategoryTabsShimmer()
        Spacer(modifier = Modifier.height(16.dp))
        FilterChipsShimmer()
        Spacer(modifier = Modifier.height(20.dp))
        PackCardsGridShimmer()
    }
}

@Composable
private fun PackCategoryTabsShimmer() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        // Six 50dp boxes with 24dp gaps need 6*50 + 5*24 = 420dp, which can be wider than the
        // screen, so a LazyRow is used because it can scroll horizontally.
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            items(6) {
                ShimmerBox(
                    modifier = Modifier
                        .width(50.dp)
                        .height(17.dp),
                    shape = RoundedCornerShape(4.dp)
                )
            }
        }
    }
}

@Composable
private fun FilterChipsShimmer() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The four widths plus three 8dp gaps take 74+77+69+80+24 = 324dp. This Row does not
        // scroll. The 14.5dp corner radius is half of the 29dp height, which gives each chip fully
        // rounded ends.
        val chipWidths = listOf(74.dp, 77.dp, 69.dp, 80.dp)
        chipWidths.forEach { width ->
            ShimmerBox(
                modifier = Modifier
                    .width(width)
                    .height(29.dp),
                shape = RoundedCornerShape(14.5.dp)
            )
        }
    }
}

@Composable
private fun PackCardsGridShimmer() {
    // Two fixed columns with a 16dp gap fit two 164dp cards in 344dp plus 32dp of padding, and the
    // six items fill three rows. The grid takes whatever height is left in the parent Column, so
    // an enclosing vertical scroll without a bounded height would give this lazy grid infinite
    // height, and Compose rejects that.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        userScrollEnabled = true
    ) {
        items(6) {
            PackCardShimmer()
        }
    }
}

@Composable
private fun PackCardShimmer() {
    // The background comes before the padding in the chain, so the pale colour covers the whole
    // 164x177dp card and the content is inset 16dp, leaving 132dp of width.
    Box(
        modifier = Modifier
            .width(164.dp)
            .height(177.dp)
            .background(
                colorResource(R.color.pale_breeze_blue),
                shape = RoundedCornerShape(12.dp)
            )
            .padding(16.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Pack name placeholder (2 lines)
            ShimmerBox(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(22.dp),
                shape = RoundedCornerShape(4.dp)
            )
            // The first bar fills the full 132dp and this 100dp bar is shorter, so together they
            // read as a two-line title.
            ShimmerBox(
                modifier = Modifier
                    .width(100.dp)
                    .height(22.dp),
                shape = RoundedCornerShape(4.dp)
            )

            Spacer(modifier = Modifier.height(4.dp))

            // Price placeholder
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ShimmerBox(
                    modifier = Modifier
                        .size(16.dp),
                    shape = CircleShape
                )
                ShimmerBox(
                    modifier = Modifier
                        .width(58.dp)
                        .height(20.dp),
                    shape = RoundedCornerShape(4.dp)
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            // SpaceBetween pushes the 54dp and 65dp boxes to opposite edges of the 132dp row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ShimmerBox(
                    modifier = Modifier
                        .width(54.dp)
                        .height(22.dp),
                    shape = RoundedCornerShape(4.dp)
                )
                ShimmerBox(
                    modifier = Modifier
                        .width(65.dp)
                        .height(27.dp),
                    shape = RoundedCornerShape(4.dp)
                )
            }
            // The button bar's 13.5dp radius is half of its 27dp height, which makes it
            // pill-shaped.
            Spacer(modifier = Modifier.height(8.dp))
            // Button placeholder
            ShimmerBox(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(27.dp),
                shape = RoundedCornerShape(13.5.dp)
            )
        }
    }
}
