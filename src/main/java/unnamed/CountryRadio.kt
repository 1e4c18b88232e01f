/*
 * Draws a bordered, clickable row that shows the chosen country and an arrow. A tap anywhere on it
 * calls onClick, and the caller flips expanded, which points the arrow up when true and down when
 * false. With a null country the row keeps its border and arrow but shows no country.
 */
package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import mm.cws.telenor.app.composeCommon.color_bright_slate
import mm.cws.telenor.app.composeCommon.color_deep_blue

/**
 * The chosen country of the international country page, which opens and closes the country list
 * ([expanded] turns its arrow).
 */
@Composable
fun CountryRadio(country: CountryItem?, expanded: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // clickable sits after border and before padding, so the touch area covers the whole bordered
    // row, including the 12dp end inset.
    Row(
        modifier
            .fillMaxWidth()
            .border(1.dp, color_bright_slate, RoundedCornerShape(5.dp))
            .clickable(onClick = onClick)
            .padding(end = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the country all the width the arrow leaves, which keeps the arrow at
        // the end.
        Row(Modifier.weight(1f)) {
            if (country != null) RoamingCountryItem(country)
        }
        Icon(
            if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
            contentDescription = null,
            tint = color_deep_blue,
        )
    }
}
