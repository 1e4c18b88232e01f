/*
 * Shows the number screen and runs two sign-in paths. On first composition it chains three
 * requests (code, then number, then session), each started from the previous one's observer, and
 * hands a session that arrives to updateAttribute. The pretty spinner covers the span from the
 * code's arrival to the session answer. Separately, submit cleans and checks the typed number
 * before requestOtp gets it.
 */
package unnamed

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.LocalLifecycleOwner
import mm.cws.telenor.app.composeCommon.AtomButton
import mm.cws.telenor.app.local_auth.data.model.HeAttribute
import mm.cws.telenor.app.mvp.model.jwt.Attribute

/**
 * The number screen of LocalAuthActivity. On entry it tries header enrichment (the mobile network
 * tells the server the number) and signs in without a code when that works; otherwise the user
 * types the number, which must be a Myanmar mobile number, and asks for a one-time code.
 *
 * [viewModel] is the activity's shared model (progress, the session), [sharedViewModel] the
 * fragment's own one, which makes the requests.
 */
@Composable
fun LocalAuthSignInScreen(
    requestOtp: (String) -> Unit,
    displayMessage: (String) -> Unit,
    finish: () -> Unit,
    logEvent: (String, Bundle?) -> Unit,
    recordLogin: (String, String) -> Unit,
    updateAttribute: (Attribute) -> Unit,
    viewModel: LocalAuthViewModel,
    sharedViewModel: LocalAuthViewModel
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // rememberSaveable keeps the typed number across recreation. The header path may overwrite it
    // with the number the server sent.
    var msisdn by rememberSaveable { mutableStateOf("") }

    // Keyed on Unit, so it runs when the screen enters composition and not on recompositions. Each
    // run asks for a fresh code.
    LaunchedEffect(Unit) {
        // These observers are tied to lifecycleOwner, not to this effect, so they stay attached
        // until that owner is destroyed.
        sharedViewModel.getHeCode().observe(lifecycleOwner) { heCode ->
            // No code: not on the mobile network, the number is typed instead.
            val code = heCode?.code ?: return@observe
            // Stays up until the session answer arrives. The session observer hides it for a
            // success and for a failure alike.
            viewModel.showLoadingDialog.value = ShowLoadingDialog.ShowPretty
            // The number request starts only after a code has arrived.
            sharedViewModel.getHeMsisdn().observe(lifecycleOwner) { heMsisdn ->
                val number = heMsisdn?.msisdn ?: heCode.msisdn
                // Only the field shown to the user is normalized. submitHeCode gets number exactly
                // as received.
                number?.let { msisdn = it.normalizeMmNumber() }
                sharedViewModel.submitHeCode(HeAttribute(number, code, heCode.expire_within))
                    .observe(lifecycleOwner) { attribute ->
                        viewModel.showLoadingDialog.value = ShowLoadingDialog.HidePretty
                        // The login is recorded for every answer, as Fail when no session came
                        // back.
                        recordLogin("HE", if (attribute != null) "Success" else "Fail")
                        if (attribute != null) {
                            logEvent("Local_Auth_Success", bundleOf("type" to "he"))
                            updateAttribute(attribute)
                        }
                    }
            }
        }
    }

    // Back closes the screen through finish instead of the default back handling.
    BackHandler { finish() }

    // Shared by the keyboard's Done action and the button, so both apply the same checks. Typed
    // spaces are removed here: " 09 123 456 " becomes "09123456".
    val submit = {
        val number = msisdn.trim().replace(" ", "")
        when {
            // Empty input is tested first, so a blank field gets its own message rather than the
            // invalid-number one.
            number.isEmpty() -> displayMessage(context.getString(R.string.please_insert_number))
            !isValidMmPhone(number) -> displayMessage(context.getString(R.string.please_insert_valid_number))
            else -> {
                logEvent("Local_Auth_Get_OTP", null)
                requestOtp(number)
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 32.dp, vertical = 24.dp)
    ) {
        Text(
            text = stringResource(R.string.log_in_to_nyour_account),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(text = stringResource(R.string.enter_your_phone_number))
        Spacer(modifier = Modifier.height(8.dp))
        // Input keeps only digits, '+' and spaces, so pasting "09-12a3" leaves "09123".
        OutlinedTextField(
            value = msisdn,
            onValueChange = { value -> msisdn = value.filter { it.isDigit() || it == '+' || it == ' ' } },
            placeholder = { Text(stringResource(R.string.phone_number_hint)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { submit() }),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("msisdn")
        )
        Spacer(modifier = Modifier.height(24.dp))
        AtomButton(
            text = stringResource(R.string.label_get_otp),
            onClick = { submit() },
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp)
        )
    }
}
