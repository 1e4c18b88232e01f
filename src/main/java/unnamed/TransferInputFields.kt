/*
 * Compose fields for the transfer form. Each field draws a full-width, single-line outlined text
 * field and, when an error text is present, adds that text below it. The contact field fixes a
 * phone keyboard and turns its trailing person icon into a tap target. The amount field takes its
 * keyboard from the caller. The quick-amount row passes a chosen amount back through onSelect, so
 * the caller can feed it into the amount field's value.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

// The point transfer form's fields (TransferScreenContent): a labelled text field with its error
// line under it; the number's field has a contact icon, the amount's the quick amounts as buttons.

@Composable
fun ContactInputField(
    modifier: Modifier,
    value: String,
    placeholder: String,
    label: String,
    errorMessage: String?,
    onValueChange: (String) -> Unit,
    onContactClick: () -> Unit,
) {
    // The field holds no text of its own: each keystroke goes only to onValueChange, and the text
    // changes only when the caller passes the new value back.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        label = { Text(label) },
        placeholder = { Text(placeholder) },
        isError = !errorMessage.isNullOrEmpty(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        trailingIcon = { Icon(Icons.Filled.Person, contentDescription = label, Modifier.clickable { onContactClick() }) },
        singleLine = true,
    )
    // An empty string counts as no error, just like null, so no blank line is drawn under the
    // field.
    if (!errorMessage.isNullOrEmpty()) Text(errorMessage)
}

@Composable
fun AmountInputField(
    modifier: Modifier,
    value: String,
    label: String,
    placeholder: String,
    errorMessage: String?,
    keyboardOptions: KeyboardOptions,
    onValueChange: (String) -> Unit,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        label = { Text(label) },
        placeholder = { Text(placeholder) },
        keyboardOptions = keyboardOptions,
        singleLine = true,
    )
    // isError is not set on this field, so its outline keeps the normal colour and only this text
    // signals the error.
    if (!errorMessage.isNullOrEmpty()) Text(errorMessage)
}

/** The settings' quick amounts; a tap gives its amount as the typed text. */
@Composable
fun PointAmountOptions(modifier: Modifier, uiState: TransferUiState, onSelect: (String) -> Unit) {
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Null entries are skipped and a missing list gives no buttons; numbers are truncated, so
        // 100.0 shows and selects "100" and 99.9 gives "99", while other types use toString.
        uiState.quickAmount.orEmpty().filterNotNull().forEach { amount ->
            val text = (amount as? Number)?.toInt()?.toString() ?: amount.toString()
            OutlinedButton(onClick = { onSelect(text) }) { Text(text) }
        }
    }
}
