package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import mm.cws.telenor.app.composeCommon.getAtomButtonColor

/** The complaint forms' full-width button at the end of the form. */
@Composable
fun ActionButton(enabled: Boolean, text: String, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        enabled = enabled,
        colors = getAtomButtonColor(),
    ) { Text(text) }
}

/** The location step's button (grant the permission). */
@Composable
fun RoundedButton(isActive: Boolean, title: String, onButtonClick: () -> Unit) {
    ActionButton(isActive, title, onButtonClick)
}

/** A complaint's status as a button-shaped label. */
@Composable
fun StatusButton(text: String, colors: ButtonColors, enabled: Boolean) {
    OutlinedButton(onClick = {}, colors = colors, enabled = enabled) { Text(text) }
}
