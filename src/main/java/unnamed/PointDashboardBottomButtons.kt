/*
 * Draws a clickable card with a rounded, 1dp deep_blue outline, holding an icon and a label side
 * by side in one vertically centred row. The caller passes the drawable id, the label text and a
 * click action, which does nothing by default. The label uses the shared bold style at 12sp in the
 * same colour as the border.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.composeCommon.atomVisCfBoldTextStyle

@Composable
fun PointDashboardBottomButtons(
    modifier: Modifier = Modifier,
    iconRes: Int,
    text: String,
    onClick: () -> Unit = {}
) {
    // clickable is chained after the caller's modifier, so the whole card, including any size or
    // padding given by the caller, reacts to taps.
    Card(
        modifier = modifier
            .clickable { onClick() },
        border = BorderStroke(1.dp, colorResource(id = ColorIds.deep_blue)),
        shape = RoundedCornerShape(8.dp),
        content = {
            Row(modifier = Modifier.padding(vertical = 2.dp), verticalAlignment = Alignment.CenterVertically) {
                // The 48dp box includes 16dp start and 12dp end padding, leaving 20dp of width and
                // the full 48dp of height for the painted icon; a null description leaves it out
                // of accessibility.
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp)
                        .padding(start = 16.dp, end = 12.dp),
                )
                // The text fills the rest of the row and keeps 16dp clear at its end.
                Text(
                    text = text,
                    color = colorResource(id = ColorIds.deep_blue),
                    fontSize = 12.sp,
                    style = atomVisCfBoldTextStyle, modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 16.dp)
                )
            }
        },
    )
}
