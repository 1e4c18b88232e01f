/*
 * Builds the loading placeholder layout for the Flexiplan screen out of ShimmerBox calls, each
 * given a fixed or weighted size and a rounded shape. The public FlexiplanShimmerLoading stacks
 * six private section placeholders in one full-size column, separated by fixed spacers. The option
 * section placeholder is reused four times with different title widths, row counts and background
 * colours. None of these functions hold state or take data, so the layout depends only on the
 * arguments at the call sites and on the colour resources.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import mm.cws.telenor.app.composeCommon.color_social_blue

@Composable
fun FlexiplanShimmerLoading() {
    // The column is not scrollable, so the sections stack top to bottom within the available
    // height in the order they are called here.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.white))
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        FlexiplanCategoryTabsShimmer()
        Spacer(modifier = Modifier.height(16.dp))
        FlexiplanPromoCardsShimmer()
        Spacer(modifier = Modifier.height(16.dp))
        // Arguments are positional up to rowCount: a 16dp icon, a 50dp title, 4 items per row and
        // 2 item rows, so this section is the only one taller than a single row of items.
        FlexiplanOptionSectionShimmer(16.dp, 50.dp, 4, 2, backgroundColorRes = R.color.white)
        Spacer(modifier = Modifier.height(8.dp))
        // Passing true positionally turns on the right-hand extra group in the header, and the
        // colour is the sixth positional argument; the four sections alternate white and
        // pale_bright_slate backgrounds.
        FlexiplanOptionSectionShimmer(16.dp, 60.dp, 4, 1, true, R.color.pale_bright_slate)
        Spacer(modifier = Modifier.height(8.dp))
        FlexiplanOptionSectionShimmer(16.dp, 50.dp, 4, 1, backgroundColorRes = R.color.white)
        Spacer(modifier = Modifier.height(8.dp))
        FlexiplanOptionSectionShimmer(16.dp, 70.dp, 4, 1, backgroundColorRes = R.color.pale_bright_slate)
        Spacer(modifier = Modifier.height(16.dp))
        FlexiplanPurchaseHistoryShimmer()
        Spacer(modifier = Modifier.height(16.dp))
        FlexiplanSummaryCardShimmer()
    }
}

@Composable
private fun FlexiplanCategoryTabsShimmer() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // The widths add up to 315dp, and with four 24dp gaps the row asks for 411dp before its
        // 32dp of horizontal padding.
        val tabWidths = listOf(60.dp, 70.dp, 80.dp, 55.dp, 50.dp)
        tabWidths.forEach { tabWidth ->
            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ShimmerBox(
                    Modifier
                        .width(tabWidth)
                        .height(20.dp),
                    RoundedCornerShape(4.dp)
                )
            }
        }
    }
}

@Composable
private fun FlexiplanPromoCardsShimmer() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Three fixed 110dp cards with two 8dp gaps take 346dp, plus 32dp of padding; the cards do
        // not resize with the screen width.
        repeat(3) {
            ShimmerBox(
                Modifier
                    .width(110.dp)
                    .height(60.dp),
                RoundedCornerShape(8.dp)
            )
        }
    }
}

/**
 * Placeholder for an option section: a header with an icon and a title, an optional
 * group of three extra placeholders on the right, and [rowCount] rows of [itemsPerRow]
 * equally wide items.
 */
@Composable
private fun FlexiplanOptionSectionShimmer(
    iconSize: Dp = 16.dp,
    titleWidth: Dp = 60.dp,
    itemsPerRow: Int = 4,
    rowCount: Int = 1,
    showExtraRow: Boolean = false,
    backgroundColorRes: Int = R.color.white
) {
    // Background comes before padding in the chain, so the colour fills the full width and only
    // the content is inset by 16dp sideways and 8dp vertically.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(backgroundColorRes))
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // SpaceBetween keeps the icon and title at the start and pushes the optional extra
            // group to the right edge; without that group, only the left group is shown.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ShimmerBox(Modifier.size(iconSize), RoundedCornerShape(4.dp))
                    ShimmerBox(
                        Modifier
                            .width(titleWidth)
                            .height(20.dp),
                        RoundedCornerShape(4.dp)
                    )
                }
                if (showExtraRow) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        ShimmerBox(
                            Modifier
                                .width(100.dp)
                                .height(18.dp),
                            RoundedCornerShape(4.dp)
                        )
                        // A 9dp corner radius on an 18dp-high box equals half the height, so both
                        // ends are fully rounded.
                        ShimmerBox(
                            Modifier
                                .width(24.dp)
                                .height(18.dp),
                            RoundedCornerShape(9.dp)
                        )
                        ShimmerBox(
                            Modifier
                                .width(90.dp)
                                .height(18.dp),
                            RoundedCornerShape(4.dp)
                        )
                    }
                }
            }
            // With rowCount of 0 only the header is drawn; otherwise the column's 8dp spacing
            // separates the header and each item row.
            repeat(rowCount) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    repeat(itemsPerRow) {
                        // Weight splits the space left after the 16dp gaps equally: on a 360dp
                        // screen the content is 328dp wide, minus 48dp of gaps for four items
                        // gives 280dp, so each item is 70dp. The 17dp radius is half of the 34dp
                        // height, which gives pill-shaped ends.
                        ShimmerBox(
                            Modifier
                                .weight(1f)
                                .height(34.dp),
                            RoundedCornerShape(17.dp)
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun FlexiplanPurchaseHistoryShimmer() {
    // Modifier order matters here: the first padding insets the rounded background 16dp from the
    // screen edges, and the second padding insets the contents a further 16dp inside that
    // background.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(colorResource(R.color.pale_bright_slate), RoundedCornerShape(5.dp))
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // SpaceBetween puts the 140dp title at the start and the 13dp square at the far end,
        // whatever the card width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ShimmerBox(
                Modifier
                    .width(140.dp)
                    .height(20.dp),
                RoundedCornerShape(4.dp)
            )
            ShimmerBox(Modifier.size(13.dp), RoundedCornerShape(2.dp))
        }
    }
}

@Composable
private fun FlexiplanSummaryCardShimmer() {
    // The fixed 141dp height with 16dp padding leaves 109dp of content height, which the inner
    // column divides between the top row, the spacer and the bottom row.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(141.dp)
            .background(color_social_blue)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
        ) {
            // The left column is kept at the start and the right column at the end; the widest
            // right-hand box is 180dp, so the two columns need at least 280dp together.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        ShimmerBox(
                            Modifier
                                .width(60.dp)
                                .height(20.dp),
                            RoundedCornerShape(4.dp)
                        )
                        ShimmerBox(
                            Modifier
                                .width(40.dp)
                                .height(16.dp),
                            RoundedCornerShape(4.dp)
                        )
                    }
                    ShimmerBox(
                        Modifier
                            .width(100.dp)
                            .height(28.dp),
                        RoundedCornerShape(4.dp)
                    )
                    ShimmerBox(
                        Modifier
                            .width(90.dp)
                            .height(20.dp),
                        RoundedCornerShape(4.dp)
                    )
                }
                // Alignment.End right-aligns the three boxes of 180dp, 120dp and 100dp width
                // against the card's right padding.
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.End
                ) {
                    ShimmerBox(
                        Modifier
                            .width(180.dp)
                            .height(20.dp),
                        RoundedCornerShape(4.dp)
                    )
                    ShimmerBox(
                        Modifier
                            .width(120.dp)
                            .height(24.dp),
                        RoundedCornerShape(4.dp)
                    )
                    ShimmerBox(
                        Modifier
                            .width(100.dp)
                            .height(16.dp),
                        RoundedCornerShape(4.dp)
                    )
                }
            }
            // The weighted spacer takes all leftover height in the fixed-height card, which pushes
            // the button row down to the bottom padding.
            Spacer(modifier = Modifier.weight(1f))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The two boxes share the width equally after the 16dp gap: on a 360dp screen,
                // 328dp of content minus 16dp leaves 312dp, so each box is 156dp wide.
                ShimmerBox(
                    Modifier
                        .weight(1f)
                        .height(32.dp),
                    RoundedCornerShape(3.dp)
                )
                ShimmerBox(
                    Modifier
                        .weight(1f)
                        .height(32.dp),
                    RoundedCornerShape(3.dp)
                )
            }
        }
    }
}
