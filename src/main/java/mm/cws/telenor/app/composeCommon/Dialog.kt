/*
 * Composable dialogs for errors and general messages. CommonErrorDialog branches on its ApiError:
 * when it is null, a generic message is shown as a long Toast; when both its title and message are
 * null, nothing is drawn; otherwise a remembered visibility flag keeps a CommonMessageDialog on
 * screen until OK or a dismissal clears the flag and calls onErrorDismissed. CommonMessageDialog
 * draws a rounded card with a close icon, an optional title, an optional icon, a message or custom
 * content, and an OK button. The previews render sample states.
 */
package mm.cws.telenor.app.composeCommon

import android.content.res.Configuration
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import mm.cws.telenor.app.R
import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.data.model.Errors
import mm.cws.telenor.app.data.model.Message

@Composable
fun CommonErrorDialog(
    apiError: ApiError?,
    onErrorDismissed: () -> Unit = {},
) {
    if (apiError == null) {
        // Context and string are read here during composition because the LaunchedEffect block
        // runs as a coroutine, where composable reads such as stringResource cannot be called.
        val context = LocalContext.current
        val fallbackMessage = stringResource(R.string.something_went_wrong)
        // Keyed on Unit, so the Toast fires once each time this branch enters composition, not on
        // every recomposition while apiError stays null.
        LaunchedEffect(Unit) {
            Toast.makeText(
                context,
                fallbackMessage,
                Toast.LENGTH_LONG
            ).show()
        }
        // Returning early keeps the remembered flag below out of composition, so it starts fresh
        // as true when a non-null error later arrives.
        return
    }

    val errorTitle: String? = apiError.title
    val errorDescription: String? = apiError.message
    // With neither text there is nothing to show, so no dialog appears and onErrorDismissed is
    // never called. An empty string is not null and passes this check; CommonMessageDialog then
    // skips it.
    if (errorTitle == null
        && errorDescription == null
    ) return
    // Not keyed on apiError, so once set to false it stays false for as long as this call keeps
    // reaching this line, even if apiError changes.
    var showErrorDialog by remember { mutableStateOf(true) }

    if (showErrorDialog) {
        // OK, the close icon and a system dismissal (back press or outside tap) all run the same
        // path: hide the dialog, then notify the caller.
        CommonMessageDialog(
            title = errorTitle,
            message = errorDescription,
            onOkClick = {
                showErrorDialog = false
                onErrorDismissed()
            },
            onDismissRequest = {
                showErrorDialog = false
                onErrorDismissed()
            }
        )
    }
}

@Composable
@Preview(
    name = "LIGHT",
    uiMode = Configuration.UI_MODE_NIGHT_NO or Configuration.UI_MODE_TYPE_NORMAL,
    showBackground = true,
)
/**
 * Preview of the non-null branch, built from a sample ApiError.
 */
fun CommonErrorDialogPreview() {
    CommonErrorDialog(
        apiError = ApiError(
            status = "error 404",
            errors = Errors(Message("OOPS!!", stringResource(R.string.something_went_wrong))),
            code = 404,
        )
    )
}

/**
 * The caller controls visibility: neither callback hides the dialog by itself. okButtonText's
 * default is resolved from resources during composition.
 */
@Composable
fun CommonMessageDialog(
    title: String? = null,
    message: String? = null,
    messageComposable: (@Composable () -> Unit)? = null,
    @DrawableRes iconResId: Int? = null,
    onOkClick: () -> Unit,
    onDismissRequest: () -> Unit,
    okButtonText: String = stringResource(R.string.label_okay)
) {
    // onDismissRequest is also wired to the close icon below, so both dismissal paths behave the
    // same.
    Dialog(
        onDismissRequest = onDismissRequest
    ) {
        Card(shape = RoundedCornerShape(6.dp)) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // Close button
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp, end = 15.5.dp),
                    contentAlignment = Alignment.TopEnd
                ) {
                    Image(
                        painter = painterResource(R.drawable.icon_cross),
                        contentDescription = null,
                        modifier = Modifier
                            .size(14.dp)
                            .clickable { onDismissRequest() }
                    )
                }
                // Shared by the title and message so their text lines up horizontally.
                val horizontalPadding = 24.dp

                // Both null and empty titles are skipped, so no top padding is left behind either.
                if (!title.isNullOrEmpty()) {
                    // Title
                    Text(
                        text = title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = horizontalPadding)
                            .padding(top = 8.dp),
                        fontSize = 24.sp,
                        textAlign = TextAlign.Center,
                        style = atomVisCfBoldTextStyle.copy(color = color_social_blue)
                    )
                }

                if (iconResId != null) {
                    Image(
                        painter = painterResource(id = iconResId),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .size(60.dp)
                    )
                }

                // Custom content takes precedence and message is then ignored, along with its
                // 22.dp bottom gap, so the composable must supply its own spacing above the
                // button.
                if (messageComposable != null) {
                    messageComposable()
                } else if (!message.isNullOrEmpty()) {
                    // Message
                    Text(
                        text = message,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = horizontalPadding)
                            .padding(top = 8.dp, bottom = 22.dp),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                        style = atomVisCfBoldTextStyle.copy(color = colorResource(R.color.deep_blue))
                    )
                }
                // Always present. It calls onOkClick and nothing else.
                AtomButton(
                    Modifier.padding(bottom = 24.dp),
                    okButtonText,
                    onOkClick
                )
            }
        }
    }
}

@Composable
@Preview(
    name = "LIGHT",
    uiMode = Configuration.UI_MODE_NIGHT_NO or Configuration.UI_MODE_TYPE_NORMAL,
    showBackground = true,
)
/**
 * Shows the layout with an icon between the title and the message.
 */
private fun CommonMessageDialogWithImagePreview() {
    CommonMessageDialog(
        title = "Success",
        message = "Your claimed points have been added to your point balance.",
        onOkClick = {

        },
        onDismissRequest = {

        },
        iconResId = R.drawable.ic_gift
    )
}

@Composable
@Preview(
    name = "LIGHT",
    uiMode = Configuration.UI_MODE_NIGHT_NO or Configuration.UI_MODE_TYPE_NORMAL,
    showBackground = true,
)
/**
 * Same content without an icon, for comparison with the preview above.
 */
private fun CommonMessageDialogPreview() {
    CommonMessageDialog(
        title = "Success",
        message = "Your claimed points have been added to your point balance.",
        onOkClick = {

        },
        onDismissRequest = {

        }
    )
}
