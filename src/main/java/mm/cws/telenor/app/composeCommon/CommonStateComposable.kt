package mm.cws.telenor.app.composeCommon

import androidx.compose.runtime.Composable
import unnamed.StateContentMode

/**
 * Composes a state: its data with [content] once loaded, [errorContentComposable] on an error and
 * the progress while it loads (unless [mode] hides it); nothing while idle.
 */
@Composable
fun <T> CommonState<T>.toComposable(
    mode: StateContentMode = StateContentMode.defaultMode(),
    errorContentComposable: @Composable () -> Unit = {},
    content: @Composable (T) -> Unit,
) {
    when (this) {
        is CommonState.Success -> content(data)
        is CommonState.Error -> errorContentComposable()
        CommonState.Fetching -> if (mode.showProgress) CenterProgress()
        CommonState.Idle -> {}
    }
}
