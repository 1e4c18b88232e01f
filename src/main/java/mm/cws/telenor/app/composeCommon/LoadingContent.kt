/*
 * Shows content built from data, then an error dialog for each new message and a centered progress
 * indicator while loading; the second overload adapts a nullable UiError to the first without an
 * acknowledgement callback.
 */
package mm.cws.telenor.app.composeCommon

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

@Composable
fun<T> LoadingContent(
    loading: Boolean,
    message: ErrorMessage? = null,
    data: T,
    onMessageDisplayed: (String) -> Unit,
    content: @Composable (T) -> Unit
) {

    content(data)

    var showErrorDialog by remember { mutableStateOf(false) }

    // Keyed on message, so each new message reopens the dialog, while recompositions with the same
    // one leave it closed after dismissal.
    LaunchedEffect(message) {
        showErrorDialog = message != null
    }

    if (message != null && showErrorDialog) {
        // Dismiss and OK both close the dialog and pass message.text to onMessageDisplayed so the
        // caller can clear the message.
        CommonMessageDialog(
            message.title,
            message.details,
            onDismissRequest = {
                showErrorDialog = false
                onMessageDisplayed(message.text)
            },
            onOkClick = {
                showErrorDialog = false
                onMessageDisplayed(message.text)
            },
        )
    }
    if (loading) {
        CenterProgress()
    }

}

/**
 * The complaint screens' form: [content] with [data], the progress over it while loading and the
 * load's error as a dialog until it is dismissed.
 */
@Composable
fun <T> LoadingContent(
    isLoading: Boolean,
    message: unnamed.UiError?,
    data: T?,
    content: @Composable (T?) -> Unit
) = LoadingContent(isLoading, message?.let { ErrorMessage(it.title, it.message, it.message) }, data, {}, content)
