package mm.cws.telenor.app.composeCommon

import androidx.compose.runtime.Composable

/**
 * Composes a state: its data with [content] once loaded, [errorContentComposable] on an error and
 * the progress while it loads; nothing while idle.
 */
@Composable
fun <T> CommonState<T>.toComposable(
    errorContentComposable: @Composable () -> Unit = {},
    content: @Composable (T) -> Unit,
) {
    when (this) {
        is CommonState.Success -> content(data)
        is CommonState.Error -> errorContentComposable()
        CommonState.Fetching -> CenterProgress()
        CommonState.Idle -> {}
    }
}
