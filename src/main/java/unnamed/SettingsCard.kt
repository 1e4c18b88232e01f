/*
 * Shows settings entries in a white rounded card holding a full-width column, with one clickable
 * padded row per item and dividers between rows. Tapping a row passes that row's item to
 * onItemClick.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import mm.cws.telenor.app.api.model.responsemodel.settings.Item
import mm.cws.telenor.app.composeCommon.color_pale_bright_slate

@Composable
fun SettingsCard(items: List<Item>, onItemClick: (Item) -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(5.dp),
        backgroundColor = Color.White,
        elevation = 4.dp
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Because clickable comes before padding, the padded area is part of the tap target.
            items.forEachIndexed { index, item ->
                SettingsItem(
                    modifier = Modifier
                        .clickable { onItemClick(item) }
                        .padding(16.dp), item = item
                )

                // No divider follows the last item, so n items get n minus one dividers, and an
                // empty list leaves an empty card.
                if (index < items.size - 1)
                    Divider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = color_pale_bright_slate,
                        thickness = 1.dp
                    )
            }
        }
    }
}
