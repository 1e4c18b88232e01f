/*
 * Renders the notifications screen as one full-width column: a top bar, an optional selection
 * menu, and a lazily built list of notification rows. Each user interaction becomes a
 * NotificationEvent sent to onAction, except the back press, which goes to onBack. The screen
 * holds no state of its own and redraws entirely from the NotificationUiState it is given.
 */
package mm.cws.telenor.app.dashboard.notifications.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import mm.cws.telenor.app.composeCommon.AtomTopBar
import unnamed.NotificationItem
import unnamed.NotificationMenu
import unnamed.NotificationUiState
import unnamed.StringRes

@Composable
fun showNotificationContent(
    modifier: Modifier,
    state: NotificationUiState,
    onAction: (NotificationEvent) -> Unit,
    onBack: () -> Unit
) {
    // The public entry passes every argument through, so the private defaults apply only to direct
    // callers.
    drawNotificationContent(modifier, state, onAction, onBack)
}

@Composable
private fun drawNotificationContent(
    modifier: Modifier = Modifier,
    state: NotificationUiState,
    onAction: (NotificationEvent) -> Unit = {},
    onBack: () -> Unit = {},
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        AtomTopBar(
            title = stringResource(StringRes.title_notifications),
            onBackClick = onBack
        )

        // isMenuShown both shows the menu and puts every row into selection mode, so the two
        // always switch together.
        if (state.isMenuShown) {
            NotificationMenu(
                modifier = modifier,
                state = state,
                onSelectAll = { isSelectAll -> onAction(NotificationEvent.OnClickSelectAll(isSelectAll)) },
                onDeleteRequest = { onAction(NotificationEvent.DeleteRequestClick) }
            )
        }

        LazyColumn {
            // No key is given, so rows are tracked by position, and each row's callbacks capture
            // that row's notification.
            items(items = state.notifications) {
                NotificationItem(
                    modifier = modifier,
                    notification = it,
                    onToggle = { _ -> onAction(NotificationEvent.OnClickExpend(it)) },
                    onDelete = { onAction(NotificationEvent.OnClickItem(it)) },
                    onOpen = { onAction(NotificationEvent.OnClickSelect(it)) },
                    isSelectionMode = state.isMenuShown
                )
            }
        }
    }
}
