package mm.cws.telenor.app.composeCommon

import androidx.compose.runtime.Composable

/** Draws the content, with the progress spinner over it while loading. */
@Composable
fun LoadingContent(loading: Boolean = false, content: @Composable () -> Unit = {}) {
    content()
    if (loading) {
        CenterProgress()
    }
}

/**
 * Draws the content, with the progress spinner over it while loading, and [message] (an error of
 * the screen's load) as a dialog whose dismissal calls [onDismiss].
 */
@Composable
fun LoadingContent(
    isLoading: Boolean,
    message: unnamed.AtomMessage?,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit = {},
) {
    LoadingContent(isLoading, content)
    if (message != null) {
        androidx.compose.material3.AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                androidx.compose.material3.TextButton(onClick = onDismiss) {
                    androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(android.R.string.ok))
                }
            },
            title = message.title?.let { { androidx.compose.material3.Text(it) } },
            text = { androidx.compose.material3.Text(message.message) },
        )
    }
}
