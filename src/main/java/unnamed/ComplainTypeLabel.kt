/*
 * Draws one full-width row of a card: the text at the start and, only when count is above zero,
 * the count as a second text in another colour.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import mm.cws.telenor.app.composeCommon.atomVisCfBoldTextStyle

/** A complaint dashboard card's text, with the number of complaints when there are any. */
@Composable
fun ComplainTypeLabel(text: String, count: Int = 0) {
    // SpaceBetween pushes the count to the far end; with a count of 0 or less only the text shows,
    // at the start.
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text, color = colorResource(R.color.deep_blue), style = atomVisCfBoldTextStyle)
        if (count > 0) Text(count.toString(), color = colorResource(R.color.colorSocialBlue))
    }
}
