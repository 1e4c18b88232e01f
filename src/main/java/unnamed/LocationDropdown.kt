/*
 * Draws a full-width, pill-shaped row holding a single-line title and a down-arrow icon at its
 * end; tapping anywhere in the row calls onClick, which does nothing by default.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.atomVisCfMediumTextStyle
import mm.cws.telenor.app.composeCommon.color_light_gray

@Composable
fun LocationDropdown(modifier: Modifier = Modifier, title: String, onClick: () -> Unit = {}) {
    // The caller's modifier comes first, and clickable is applied before the background and
    // padding, so the tap area covers the whole padded row.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .background(
                color_light_gray,
                shape = RoundedCornerShape(percent = 50)
            )
            .padding(horizontal = 16.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // weight(1f) gives the title all the width the arrow leaves free, so a long title is cut
        // to one line with an ellipsis and never pushes the arrow out of the row.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(start = 10.dp), text = title,
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = atomVisCfMediumTextStyle
        )

        // With a null contentDescription, accessibility services treat the arrow as decoration.
        Image(
            painter = painterResource(id = R.drawable.ic_keyboard_arrow_down_black_24dp),
            contentDescription = null
        )

    }
}
