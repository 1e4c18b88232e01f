/*
 * Draws a horizontally centered row of page dots for a Compose pager. The dot for the current page
 * is filled with the given color and the others stay transparent. It reads pageCount and
 * currentPage from the PagerState on each recomposition, so the highlight follows the pager. With
 * one page or none it draws only a blank 16dp square.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun HorizontalPagerIndicator(
    pagerState: PagerState,
    color: Color,
    modifier: Modifier = Modifier
) {
    // Dots appear only for more than one page; for example, pageCount 3 gives three dots and
    // pageCount 1 gives the spacer.
    if (pagerState.pageCount > 1) {
        Row(
            modifier = modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Display the appropriate number of dots based on the page count
            repeat(pagerState.pageCount) { iteration ->
                val dotColor = if (pagerState.currentPage == iteration) {
                    color
                } else Color.Transparent
                // Each dot is 8dp inside 2.5dp padding, about 13dp per page, and the 1dp border in
                // the given color keeps transparent dots visible.
                Box(
                    modifier = Modifier
                        .padding(2.5.dp)
                        .clip(CircleShape)
                        .border(1.dp, color, RoundedCornerShape(16.dp))
                        .background(dotColor)
                        .size(8.dp)
                )
            }
        }
    } else {
        Spacer(modifier = Modifier.size(16.dp))
    }

}
