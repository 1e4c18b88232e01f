package unnamed

import androidx.compose.runtime.Composable

/**
 * Preview composables: a progress indicator on its own, and the same indicator inside a dialog
 * host that ignores close requests.
 */
object PointPackPreviews {

    val previewProgress: @Composable () -> Unit = {
        CircularProgressIndicator()
    }

    val previewDialog: @Composable () -> Unit = {
        DialogHost(onCloseRequest = {
        }, content = previewProgress)
    }
}
