/*
 * Renders a one-time-code entry as a row of digit boxes backed by a single zero-sized TextField,
 * which is the part that actually holds focus and receives keyboard input. OtpField drops edits
 * that are longer than length or contain non-digits, passes accepted text to onValueChanged, and
 * hides the keyboard once the text reaches length. The caller owns value and must pass the updated
 * text back in. Each box is an OtpInputField that shows one character of value, a blinking cursor,
 * or the obscure string in place of a filled digit.
 */
package mm.cws.telenor.app.composeCommon

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun OtpField(
    modifier: Modifier = Modifier,
    fieldModifier: Modifier = Modifier
        .size(45.dp, 40.dp),
    spacerModifier: Modifier = Modifier
        .size(8.dp),
    length: Int = 5,
    value: String = "",
    disableKeypad: Boolean = false,
    underLineField: Boolean = true,
    obscureText: String? = null,
    cursorVisibleOnlyOnFocus: Boolean = true,
    onValueChanged: (String) -> Unit
) {
    // Mirrors the hidden field's focus, so the cursor can be limited to when that field is
    // focused.
    var isFocused by remember {
        mutableStateOf(false)
    }
    val focusRequester = remember { FocusRequester() }
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    // Hidden field that receives the actual keyboard input
    TextField(
        value = value,
        onValueChange = {
            if (it.length <= length) {
                // A rejected edit never reaches the caller, so value keeps its old text, and the
                // field shows only value, so the rejected text does not appear.
                if (it.all { c -> c in '0'..'9' }) {
                    onValueChanged(it)
                }
                // For example, with length 5, typing the fifth digit gives a length of 5, which
                // hides the keyboard.
                if (it.length >= length) {
                    softwareKeyboardController?.hide()
                }
            }
        },
        modifier = Modifier
            .size(0.dp)
            .focusRequester(focusRequester)
            .onFocusChanged { isFocused = it.isFocused },
        readOnly = disableKeypad,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number
        )
    )
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // The cursor goes only to the box whose index equals value.length, which is the next empty
        // box. With length 5 and five digits entered, no index from 0 to 4 matches, so no box
        // shows a cursor.
        repeat(length) { index ->
            OtpInputField(
                modifier = fieldModifier.clickable {
                    // Tapping any box moves focus to the hidden field, because the boxes
                    // themselves take no input.
                    focusRequester.requestFocus()
                    softwareKeyboardController?.show()
                },
                value = value.getOrNull(index),
                isCursorVisible = !disableKeypad
                        &&
                        (isFocused || !cursorVisibleOnlyOnFocus)
                        && value.length == index,
                underLineField = underLineField,
                obscureText = obscureText
            )
            // Spacers go only between boxes, so 5 boxes get 4 spacers.
            if (index != length - 1) {
                Spacer(modifier = spacerModifier)
            }
        }
    }
}

@Preview
@Composable
private fun OtpFieldPreview() {
    OtpField(onValueChanged = {})
}

@Composable
fun OtpInputField(
    modifier: Modifier,
    value: Char?,
    isCursorVisible: Boolean = false,
    underLineField: Boolean,
    obscureText: String?
) {
    val coroutineScope = rememberCoroutineScope()
    // Alternates between the empty string and "|" to draw the blinking cursor.
    val (cursorSymbol, setCursorSymbol) = remember { mutableStateOf("") }

    // Blinks the cursor by toggling its symbol while the cursor is visible
    LaunchedEffect(key1 = cursorSymbol, key2 = isCursorVisible) {
        if (isCursorVisible) {
            coroutineScope.launch {
                delay(350)
                setCursorSymbol(if (cursorSymbol.isEmpty()) "|" else "")
            }
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The underline is drawn 1 dp above the bottom edge of the box.
        if (underLineField) {
            Divider(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 1.dp),
                color = Color.Gray,
                thickness = 1.dp
            )
        }
        // An obscure string is used only if it is non-blank and the box holds a non-blank
        // character. For example, obscureText "*" with value '3' shows "*", while a null value
        // shows "".
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = if (isCursorVisible)
                cursorSymbol
            else
                obscureText
                    ?.takeIf { !it.isBlank() }
                    ?.takeIf { !value?.toString().isNullOrBlank() }
                ?: value?.toString() ?: "",
            style = MaterialTheme.typography.body1
        )
    }
}
