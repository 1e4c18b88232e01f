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
