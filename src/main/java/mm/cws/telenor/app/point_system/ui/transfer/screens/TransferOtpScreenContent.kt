/*
 * Draws the OTP verification card for a transfer: a heading, the target number, a four-digit OTP
 * field, a countdown, a resend prompt and, when allowed, a resend link. The composable holds no
 * state of its own. Every value it shows is read from uiState. Every edit, countdown tick and
 * resend tap goes out through onAction as a TransferAction, so the field and the timer text change
 * only when the caller passes in a new uiState.
 */
package mm.cws.telenor.app.point_system.ui.transfer.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.composeCommon.ComposeCountdown
import mm.cws.telenor.app.composeCommon.OtpField
import mm.cws.telenor.app.composeCommon.color_pale_bright_slate
import mm.cws.telenor.app.composeCommon.atomVisCfMediumTextStyle
import mm.cws.telenor.app.R
import unnamed.TransferOtpUiState

@Composable
fun TransferOtpScreenContent(
    modifier: Modifier = Modifier,
    uiState: TransferOtpUiState,
    onAction: (TransferAction) -> Unit = {}
) {
    // The first padding sits outside the background, so it leaves a 16dp margin around the rounded
    // slate panel. The second padding spaces the content inside the panel. Moving background
    // before the first padding would paint that margin too.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(
                color = color_pale_bright_slate,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(
                vertical = 30.dp,
                horizontal = 16.dp
            ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Text
        Text(
            text = stringResource(R.string.verifying_your_number),
            style = atomVisCfMediumTextStyle,
            fontSize = 22.sp
        )
        Text(
            text = stringResource(R.string.we_have_sent_an_otp_to),
            style = atomVisCfMediumTextStyle,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
        Text(
            text = uiState.number,
            style = atomVisCfMediumTextStyle,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )


        // OTP Field
        Surface(
            shape = RoundedCornerShape(40.dp),
            border = BorderStroke(1.dp, Color.Gray),
            modifier = Modifier
                .height(47.dp)
                .padding(
                    horizontal = 16.dp
                )
        ) {
            // The field shows uiState.otp rather than local text, so a typed digit appears only
            // after the owner of uiState applies the OtpChange action and recomposes.
            OtpField(
                length = 4,
                value = uiState.otp,
                onValueChanged = { otpValue ->
                    onAction(TransferAction.OtpChange(otpValue))
                }
            )
        }

        // The countdown starts from uiState.countDown. Each tick reports the formatted text and
        // the remaining count as a CountDown action. The resend line below reads
        // uiState.resendTimer, not these tick values directly.
        ComposeCountdown(
            initialTimeInMillis = uiState.countDown,
            onTick = { formated, countDown ->
                onAction(TransferAction.CountDown(formated, countDown))
            })


        // The label and timer are joined with a single space, so an empty resendTimer leaves a
        // trailing space.
        Text(
            text = stringResource(R.string.didnt_get_otp) + " " + uiState.resendTimer,
            style = atomVisCfMediumTextStyle,
            fontSize = 13.sp,
            textAlign = TextAlign.Center
        )

        // The link exists only while isResendEnable is true. Tapping it sends
        // TransferAction.Reset.
        if (uiState.isResendEnable) {
            // Text
            Text(
                text = stringResource(R.string.resend_otp),
                modifier = Modifier.clickable { onAction(TransferAction.Reset) },
                style = atomVisCfMediumTextStyle,
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
            )
        }


    }
}
