/*
 * Shows a form where the user requests a one-time code for a fixed number, types the code and
 * submits both to NcOtpViewModel. The typed code lives only in this composable, while the view
 * model's uiState supplies a loading flag, an optional message and, in data, the seconds left
 * before another code can be requested. A message opens a dialog, and closing it calls
 * onNavigation("dashboard_refresh") when the message type is "complaint". The helpers below build
 * the titled fields and buttons that the screen uses.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlin.time.Duration.Companion.seconds
import java.util.Locale
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.CenterProgress
import mm.cws.telenor.app.composeCommon.CommonMessageDialog
import mm.cws.telenor.app.composeCommon.color_bright_slate
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_pale_bright_slate
import mm.cws.telenor.app.composeCommon.color_sweet_pink
import mm.cws.telenor.app.composeCommon.getAtomButtonColor
import mm.cws.telenor.app.networkComplain.viewModel.NcOtpViewModel

@Composable
fun OtpScreen(
    modifier: Modifier = Modifier,
    model: NcOtpViewModel = hiltViewModel(),
    msisdn: String,
    onNavigation: (String) -> Unit
) {
    // rememberSaveable keeps the typed code across configuration changes; it is read only when
    // submitting, never sent on each keystroke.
    var otp by rememberSaveable { mutableStateOf("") }
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val isLoading = uiState.isLoading
    val message = uiState.message
    // A null data counts as 0, so the button shows its label instead of a countdown and is enabled
    // whenever msisdn is not blank.
    val secondsLeft = uiState.data ?: 0

    OtpScreenContent(
        msisdn = msisdn,
        secondsLeft = secondsLeft,
        onRequestOtp = model::requestOtp,
        otp = otp,
        onOtpChange = { otp = it },
        onSubmit = {
            Analytics.logEvent("Complain_Other_Submit")
            model.submitOtp(msisdn, otp)
        }
    )

    // The flag uses plain remember, so it is not saved; the LaunchedEffect below sets it on first
    // composition and each time message changes, while a message equal to the last one does not
    // reopen the dialog.
    var showDialog by remember { mutableStateOf(false) }
    // Show the dialog again whenever a new message arrives
    LaunchedEffect(key1 = message, block = {
        showDialog = true
    })
    // Both checks are needed, because showDialog is already true on first composition while
    // message may still be null.
    if (message != null && showDialog)
        CommonMessageDialog(
            title = message.title,
            message = message.message,
            onOkClick = {
                showDialog = false
                if (message.type == "complaint") {
                    // Both callbacks take the same path, so tapping OK and dismissing outside the
                    // dialog close it the same way and navigate only for "complaint" messages.
                    onNavigation("dashboard_refresh")
                }
            },
            onDismissRequest = {
                showDialog = false
                if (message.type == "complaint") {
                    onNavigation("dashboard_refresh")
                }
            },
        )
    // The progress indicator is added next to the content rather than in its place, so the form
    // stays composed while loading.
    if (isLoading) {
        CenterProgress()
    }
}

/**
 * All state comes in as parameters, and the only outputs are the callbacks to the caller.
 */
@Composable
private fun OtpScreenContent(
    modifier: Modifier = Modifier,
    msisdn: String,
    secondsLeft: Int,
    onRequestOtp: (String) -> Unit,
    otp: String,
    onOtpChange: (String) -> Unit,
    onSubmit: () -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxHeight()
            .padding(16.dp)
    ) {
        Column {
            NcInputFieldTitle(title = stringResource(id = R.string.phone_number))
            // The number field is disabled, so msisdn can't be edited here; its trailing button
            // passes this same msisdn to onRequestOtp.
            NcMsisdnInputField(
                value = msisdn,
                secondsLeft = secondsLeft,
                onGetOtpClick = {
                    onRequestOtp(msisdn)
                })
            NcInputFieldTitle(title = stringResource(id = R.string.enter_otp))
            NcInputField(
                text = otp,
                onTextChanged = onOtpChange
            )
            // enabled is fixed at true, so this layer submits whatever otp holds, including an
            // empty string.
            NcButton(
                text = stringResource(id = R.string.submit).uppercase(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                contentPadding = PaddingValues(vertical = 12.dp),
                enabled = true,
                onClick = {
                    AppLogger.logTaggedText("Otp", "MSISDN: $msisdn")
                    onSubmit()
                }
            )
        }
    }
}

/**
 * The button is enabled only when value is not blank and secondsLeft is 0 or less, so it stays off
 * while the countdown runs.
 */
@Composable
fun NcMsisdnInputField(
    modifier: Modifier = Modifier,
    value: String = "",
    secondsLeft: Int = 0,
    onGetOtpClick: () -> Unit
) {
    // Countdown text (m:ss) shown on the button while the resend timer runs
    val buttonText = remember(secondsLeft) {
        // For example, 125 seconds gives inWholeMinutes 2 and 125 % 60 = 5, formatted as "2:05";
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
        if (secondsLeft > 0) {
            val duration = secondsLeft.seconds
            val min = duration.inWholeMinutes
            val sec = duration.inWholeSeconds % 60
            return@remember "%d:%02d".format(Locale.ENGLISH, min, sec)
        }
        // An empty result lets ifBlank below swap in the "get OTP" label.
        return@remember ""
    }
    // The same modifier goes to both the text field and the trailing button, which then adds its
    // own end padding; onTextChanged does nothing because the field is disabled.
    NcInputField(
        modifier = modifier,
        text = value,
        enabled = false,
        onTextChanged = {},
        content = {
            NcButton(
                text = buttonText.ifBlank { stringResource(id = R.string.label_get_otp) },
                modifier = modifier
                    .padding(end = 16.dp),
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = color_deep_blue,
                    contentColor = Color.White,
                    disabledContentColor = color_bright_slate
                ),
                enabled = value.isNotBlank() && secondsLeft <= 0,
                onClick = onGetOtpClick
            )
        }
    )
}

@Composable
fun NcInputFieldTitle(
    title: String,
    modifier: Modifier = Modifier,
    isOptional: Boolean = false
) {
    val textStyle = TextStyle(
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.atom_bold))
    )
    Row(
        modifier = modifier.padding(top = 16.dp)
    ) {
        // isOptional defaults to false, so titles get the pink asterisk unless a caller opts out.
        if (!isOptional) {
            Text(
                text = "*",
                color = color_sweet_pink,
                style = textStyle
            )
        }
        // A padding-only Spacer leaves a 4dp gap between the asterisk and the title.
        Spacer(modifier = Modifier.padding(end = 4.dp))
        Text(
            text = title,
            style = textStyle
        )
    }
}

@Composable
fun NcInputField(
    modifier: Modifier = Modifier,
    text: String,
    onTextChanged: (String) -> Unit,
    enabled: Boolean = true,
    content: (@Composable () -> Unit)? = null
) {
    // Every field built here gets a numeric keyboard; its border is transparent unless focused,
    // and it is always transparent when disabled.
    OutlinedTextField(
        modifier = modifier
            .padding(vertical = 8.dp)
            .fillMaxWidth(),
        value = text,
        onValueChange = onTextChanged,
        enabled = enabled,
        trailingIcon = content,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number
        ),
        colors = TextFieldDefaults.outlinedTextFieldColors(
            backgroundColor = color_pale_bright_slate,
            focusedBorderColor = color_bright_slate,
            unfocusedBorderColor = Color.Transparent,
            disabledBorderColor = Color.Transparent
        )
    )
}

@Composable
fun NcButton(
    text: String,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    colors: ButtonColors = getAtomButtonColor(),
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    // When onClick is null the button still looks and acts enabled but does nothing when tapped.
    OutlinedButton(
        modifier = modifier,
        colors = colors,
        enabled = enabled,
        contentPadding = contentPadding,
        onClick = { onClick?.invoke() },
    ) {
        Text(text = text)
    }
}
