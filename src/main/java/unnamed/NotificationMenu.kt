/*
 * Draws the bar above a selectable list: a select-all check box with its label and, at the far
 * end, a delete button. It keeps no state: the check box mirrors state.isSelectAll, and both
 * controls report through callbacks.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import mm.cws.telenor.app.R

/** The selection bar: select all and delete the selection. */
@Composable
fun NotificationMenu(
    modifier: Modifier = Modifier,
    state: NotificationUiState,
    onSelectAll: (Boolean) -> Unit,
    onDeleteRequest: () -> Unit,
) {
    Row(modifier = modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The new checked value goes straight to onSelectAll, and the box changes only when a new
        // state comes back.
        Checkbox(checked = state.isSelectAll, onCheckedChange = onSelectAll)
        Text(text = stringResource(R.string.notification_select_all))
        // The weighted spacer takes all the width left over, which pushes the delete button to the
        // row's end.
        Spacer(modifier = Modifier.weight(1f))
        // The button passes no arguments to onDeleteRequest.
        TextButton(onClick = onDeleteRequest) {
            Text(text = stringResource(R.string.notification_delete))
        }
    }
}
