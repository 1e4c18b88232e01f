/*
 * Lays out one settings entry in a single row. The row loads the item's icon from its image URL,
 * fills the middle with the title and puts a fixed arrow drawable at the end. It holds no state
 * and handles no clicks; the caller adds any click behaviour through modifier.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import mm.cws.telenor.app.R
import mm.cws.telenor.app.api.model.responsemodel.settings.Item
import mm.cws.telenor.app.composeCommon.atomVisCfRegularTextStyle
import mm.cws.telenor.app.data.model.getImgUrl

/** One row of a settings card: the item's icon, its title and an arrow. */
@Composable
fun SettingsItem(modifier: Modifier = Modifier, item: Item) {
    // The caller's modifier comes first, so its padding or click applies to the whole row.
    // spacedBy puts 16dp between each two of the three children.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null icon gives AsyncImage a null model: nothing is drawn, but the 24dp slot stays, so
        // titles line up across rows. Coil loads the URL asynchronously.
        AsyncImage(
            model = item.icon?.getImgUrl(),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        // weight(1f) takes the remaining width, which pushes the arrow to the right edge; a null
        // title shows as empty.
        Text(
            text = item.title.orEmpty(),
            style = atomVisCfRegularTextStyle.copy(fontSize = 14.sp),
            modifier = Modifier.weight(1f)
        )
        // The arrow is decorative (null contentDescription) and the same for every item.
        Icon(
            painter = painterResource(R.drawable.icon_right_arrow),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }
}
