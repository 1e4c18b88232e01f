/*
 * Renders the point-transfer form inside a rounded pale card: a phone field with a contact picker,
 * an amount field, preset amount options and a transfer button. The screen keeps no state of its
 * own. It draws whatever TransferUiState it is given, and every user edit or button press is sent
 * back as a TransferEvent through onEvent. A receipt appears below the card whenever the state
 * holds one. With the no-op defaults, passing only uiState gives a form that shows data but reacts
 * to nothing.
 */
package mm.cws.telenor.app.point_system.ui.transfer.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import mm.cws.telenor.app.composeCommon.color_pale_bright_slate
import unnamed.AmountInputField
import unnamed.AtomFilledButton
import unnamed.ContactInputField
import unnamed.PointAmountOptions
import unnamed.R
import unnamed.TransferReceipt
import unnamed.TransferUiState

@Composable
fun TransferScreenContent(
    modifier: Modifier = Modifier,
    uiState: TransferUiState,
    onEvent: (TransferEvent) -> Unit = NoOpItemClickHandler,
    onContactPicker: () -> Unit = NoOpAction
) {
    Column(modifier.fillMaxSize()) {
        // Modifier order matters here: the first padding is an outer margin left unpainted, the
        // background fills what remains, and the second padding insets the content. Swapping them
        // would paint the margin area.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 10.dp)
                .background(
                    color_pale_bright_slate,
                    shape = RoundedCornerShape(CornerSize(8.dp))
                )
                .padding(horizontal = 16.dp, vertical = 22.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            ContactInputField(
                modifier = Modifier,
                value = uiState.phone,
                placeholder = stringResource(R.string.phone_hint),
                label = stringResource(R.string.phone_number_or_choose_contact),
                errorMessage = uiState.phoneMessage,
                onValueChange = { onEvent(TransferEvent.Phone(it)) },
                onContactClick = onContactPicker
            )

            AmountInputField(
                modifier = Modifier,
                value = uiState.amount,
                label = stringResource(R.string.enter_or_select_point_amount),
                placeholder = stringResource(R.string.point_transfer_hint),
                errorMessage = uiState.amountValidationMessage,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                onValueChange = { onEvent(TransferEvent.Amount(it)) }
            )

            // Picking a preset emits the same Amount event as typing, so both input paths update
            // the state through one handler.
            PointAmountOptions(Modifier, uiState) { onEvent(TransferEvent.Amount(it)) }

            // Enablement comes only from isAllowToTransfer. Confirm carries no payload, so the
            // handler must take the phone and amount from its own state.
            AtomFilledButton(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(horizontal = 32.dp)
                    .height(42.dp)
                    .widthIn(min = 100.dp),
                enabled = uiState.isAllowToTransfer,
                text = stringResource(R.string.transfer).uppercase(),
                onClick = { onEvent(TransferEvent.Confirm) }
            )
        }

        // The receipt is drawn only when the state carries one; otherwise nothing occupies that
        // area.
        if (uiState.receipt != null) {
            TransferReceipt(Modifier, uiState.receipt)
        }
    }
}
