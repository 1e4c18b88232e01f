/*
 * Builds a two-button confirmation from the app's card, text styles and AtomButton. Neither button
 * closes anything itself: each only calls back, so the caller shows or hides the dialog by
 * composing it or not.
 */
package mm.cws.telenor.app.composeCommon

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import mm.cws.telenor.app.R

/** A question with Cancel and Confirm; a tap outside or back cancels. */
@Composable
fun CommonMessageDialog(
    title: String,
    description: String,
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    // The dismiss request goes to onCancelClick, so any close other than Confirm reaches the
    // caller as a cancel.
    Dialog(onDismissRequest = onCancelClick) {
        Card(shape = RoundedCornerShape(6.dp)) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                Text(title, style = atomVisCfBoldTextStyle, color = color_deep_blue)
                Text(description, style = atomVisCfDemiBoldTextStyle, color = color_deep_blue)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // weight(1f) on both buttons splits the row's width evenly between Cancel and
                    // Confirm.
                    AtomButton(text = stringResource(R.string.cancel), modifier = Modifier.weight(1f), onClick = onCancelClick)
                    AtomButton(text = stringResource(R.string.confirm), modifier = Modifier.weight(1f), onClick = onConfirmClick)
                }
            }
        }
    }
}
