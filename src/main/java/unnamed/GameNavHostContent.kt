/*
 * Wraps the given content in a dialog that calls onDismiss on a dismiss request and uses
 * dialogProperties().
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

@Composable
internal fun GameNavHostContent(onDismiss: () -> Unit, content: @Composable () -> Unit) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = dialogProperties(),
        content = content,
    )
}
