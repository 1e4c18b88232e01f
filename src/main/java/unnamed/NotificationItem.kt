/*
 * Draws one notification row as a clickable column with a check box, the title and the date, and,
 * when expanded, the description and an open button. It holds no state of its own: every change
 * goes out through the callbacks, and the caller passes back an updated notification.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import mm.cws.telenor.app.R

/**
 * One inbox row: a tap expands it (in selection mode it toggles the selection), the check box
 * selects it, and an expanded row with a link offers to open it.
 */
@Composable
fun NotificationItem(
    modifier: Modifier = Modifier,
    notification: NotificationDataObj,
    onToggle: (Boolean) -> Unit,
    onDelete: () -> Unit,
    onOpen: () -> Unit,
    isSelectionMode: Boolean,
) {
    // In selection mode a tap goes to onOpen; otherwise onToggle receives the opposite of the
    // current expansion (expanded true gives false).
    Column(modifier = modifier.fillMaxWidth().clickable {
        if (isSelectionMode) onOpen() else onToggle(!notification.isExpanded)
    }) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(8.dp)) {
            // The box shows notification.isSelected; the new checked value is ignored and onOpen
            // is called, the same callback a tap uses in selection mode.
            Checkbox(checked = notification.isSelected, onCheckedChange = { onOpen() })
            Column(modifier = Modifier.weight(1f)) {
                // Unread titles are bold and read ones normal; a null title shows as empty text.
                Text(
                    text = notification.title.orEmpty(),
                    fontWeight = if (notification.isRead) FontWeight.Normal else FontWeight.Bold
                )
                Text(text = notification.date.orEmpty())
                if (notification.isExpanded) {
                    Text(text = notification.description.orEmpty())
                    // The button appears only for an expanded row whose link is neither null nor
                    // empty.
                    if (!notification.link.isNullOrEmpty()) {
                        TextButton(onClick = onDelete) {
                            Text(text = stringResource(R.string.notification_open))
                        }
                    }
                }
            }
        }
        // Every row ends with a divider, including the last one.
        Divider()
    }
}
