/*
 * Compose screen for topping up a number. The number and voucher fields start from the view
 * model's number and the passed-in code. The contact picker fills the number, and the QR scanner
 * fills both the voucher and its scanned copy. The Top-up button checks the number and code, then
 * submits the voucher through the view model. Payment services come from the view model's service
 * list and open a confirmation dialog for the chosen amount. The result dialog's OK and dismiss
 * both reset the view model's voucher lock.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.findNavController
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.AtomTopBar
import mm.cws.telenor.app.composeCommon.CommonMessageDialog
import mm.cws.telenor.app.mvp.model.home.top_up.TopUpDataAttribute
import mm.cws.telenor.app.mvp.view.QrCodeScannerActivity
import mm.cws.telenor.app.topup.revamp.TopUpViewModel
import mm.cws.telenor.app.tpay.data.TPayServiceParcelable

/**
 * The top-up page: a voucher for the signed-in number or another one (typed, scanned or picked
 * from the contacts), the online payment methods when the settings offer them, Kyo Thone when the
 * balance allows it, and the way to the top-up history. [code] is a scanned voucher code, as is
 * one the Scan button's scanner returns.
 */
@Composable
fun TopUpScreen(code: String, tPayGateway: TPayGateway, onBack: () -> Unit) {
    // hiltViewModel scopes the view model to the nearest navigation entry or owner, so it outlives
    // recompositions of this screen.
    val viewModel: TopUpViewModel = hiltViewModel()
    val context = LocalContext.current
    val view = LocalView.current

    // Each remember takes its initial value once, on first composition; a later change to code or
    // to the view model's number does not reset these fields.
    var number by remember { mutableStateOf(viewModel.getMsisdn()) }
    var voucher by remember { mutableStateOf(code) }
    // scanned starts as code too, so a code passed in counts as scanned until the user edits it.
    var scanned by remember { mutableStateOf(code) }
    // first() throws if denominations is empty, so the view model must offer at least one amount.
    var amount by remember { mutableStateOf(viewModel.denominations.first()) }

    val voucherState = viewModel.voucherLock.collectAsStateWithLifecycle()
    val isKyoThone by viewModel.isKyoThone.collectAsStateWithLifecycle()
    val serviceList by viewModel.serviceList.collectAsStateWithLifecycle()

    // A cancelled pick gives a null uri and leaves the number as it was.
    val pickContact = rememberLauncherForActivityResult(ActivityResultContracts.PickContact()) { uri ->
        if (uri != null) number = viewModel.getPhoneFromContact(uri, context)
    }
    // The scanner hands its code back under "QR_CODE"; only its digits are kept.
    val scan = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val text = result.data?.getStringExtra("QR_CODE")
        if (result.resultCode == Activity.RESULT_OK && text != null) {
            // Non-digits are dropped, e.g. "1234-5678 9012" becomes "123456789012". The same value
            // goes to voucher so the submit check can match it.
            scanned = text.replace("[^0-9]".toRegex(), "")
            voucher = scanned
        }
    }

    // Keyed on Unit, this runs once when the screen enters composition, not on recomposition.
    LaunchedEffect(Unit) {
        viewModel.logClick()
        viewModel.loadVoucherDigitLimit()
        viewModel.loadServiceList(tPayGateway)
    }

    Scaffold(topBar = { AtomTopBar(title = stringResource(R.string.top_up), onBackClick = onBack) }) { padding ->
        Column(
            modifier = Modifier.padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            OutlinedTextField(
                value = number,
                onValueChange = { number = it },
                placeholder = TopUpScreenComposables.phoneHintPlaceholder,
                modifier = Modifier.fillMaxWidth().testTag("topUpNumber"),
            )
            TextButton(onClick = { pickContact.launch(null) }) {
                Text(stringResource(R.string.choose_contact))
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(
                    value = voucher,
                    onValueChange = { voucher = it },
                    placeholder = TopUpScreenComposables.voucherCodePlaceholder,
                    modifier = Modifier.weight(1f).testTag("voucherCode"),
                )
                TextButton(onClick = { scan.launch(Intent(context, QrCodeScannerActivity::class.java)) }) {
                    Text(stringResource(R.string.qr_scan))
                }
            }
            Button(
                modifier = Modifier.fillMaxWidth().testTag("topUpButton"),
                onClick = {
                    val digits = number.replace("[^0-9]".toRegex(), "")
                    val cleanCode = voucher.trim().replace(" ", "")
                    val message = when {
                        // Checks run in order and only the first failure is shown: the number,
                        // then an empty code, then the view model's length check.
                        !isValidTopUpNumber(digits) -> R.string.please_insert_valid_number
                        cleanCode.isEmpty() -> R.string.please_insert_code
                        !viewModel.isVoucherLengthValid(cleanCode) -> R.string.label_voucher_code_verification_msg
                        else -> null
                    }
                    if (message != null) {
                        Toast.makeText(context, context.getString(message), Toast.LENGTH_SHORT).show()
                    } else {
                        // A code as scanned is sent as "qrcode", a typed or edited one as "vcode".
                        val type = if (scanned.isNotEmpty() && scanned == cleanCode) "qrcode" else "vcode"
                        // The number is stripped to digits and then has its country or trunk
                        // prefix removed before submitting.
                        viewModel.submitVoucher(normalizeTopUpNumber(digits), cleanCode, type, "")
                    }
                },
            ) {
                Text(stringResource(R.string.top_up))
            }

            // While the service list is null, the amount choices and payment methods are not shown
            // at all.
            serviceList?.let { list ->
                Text(stringResource(R.string.other_digital_payments))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    viewModel.denominations.forEach { value ->
                        TextButton(onClick = { amount = value }, modifier = Modifier.testTag("amount$value")) {
                            // The selected amount is marked in bold; tapping another one just
                            // moves the selection.
                            Text(value.getResourceString(), fontWeight = if (value == amount) FontWeight.Bold else FontWeight.Normal)
                        }
                    }
                }
                // A payment method chosen opens the payment of the chosen amount for the number.
                list.services.forEach { service ->
                    Text(
                        text = service.name,
                        modifier = Modifier.fillMaxWidth().clickable {
                            // The service is recorded before the number is checked, so an invalid
                            // number still leaves it selected.
                            viewModel.selectService(service)
                            val digits = number.replace("[^0-9]".toRegex(), "")
                            if (!isValidTopUpNumber(digits)) {
                                Toast.makeText(context, context.getString(R.string.please_insert_valid_number), Toast.LENGTH_SHORT).show()
                            } else {
                                // findFragment walks up from the composition's view, so this
                                // screen must be hosted inside a fragment or the call throws. The
                                // dialog goes on that fragment's child manager.
                                ConfirmPaymentDialog.show(view.findFragment<Fragment>().childFragmentManager,
                                    normalizeTopUpNumber(digits), amount, TPayServiceParcelable.fromService(service))
                            }
                        }.padding(8.dp),
                    )
                }
            }

            // The option only appears while the view model's isKyoThone flow is true.
            if (isKyoThone) {
                TextButton(onClick = { view.findNavController().navigate(R.id.kyoThoneFragment) }) {
                    Text(stringResource(R.string.kyo_thone))
                }
            }
            // Navigation uses the host view's NavController, found from the view rather than from
            // a Compose navigator.
            TextButton(onClick = { view.findNavController().navigate(R.id.topUpHistory) }) {
                Text(stringResource(R.string.view_top_up_history))
            }
        }
    }

    val result = (voucherState as? ConsumerState.Success)?.value as? TopUpDataAttribute
    // The dialog stays up until OK or dismiss resets the lock; both do the same thing.
    if (result != null) {
        CommonMessageDialog(
            title = result.title,
            message = result.message,
            onOkClick = { viewModel.voucherLock.reset() },
            onDismissRequest = { viewModel.voucherLock.reset() },
        )
    }
}

/**
 * An optional "+95", "95", "0095", "0" or "00" prefix, then 97, a digit from 4 to 9 and seven more
 * digits, e.g. "09741234567".
 */
private fun isValidTopUpNumber(number: String): Boolean =
    number.length >= 4 && number.matches("^((?:(\\+?|00)?95)|0|00)?97[4-9]\\d{7}$".toRegex())

/** Drops a leading "00", then a "0" or "+", then "95": "09741234567" becomes "9741234567". */
private fun normalizeTopUpNumber(number: String): String {
    // Input here is digits only. "00959741234567" loses "00", skips the "0" step, then loses "95",
    // giving "9741234567".
    var n = number
    if (n.startsWith("00")) n = n.substring(2)
    // This step runs after the "00" one, so "09741234567" loses just one zero.
    if (n.startsWith("0") || n.startsWith("+")) n = n.substring(1)
    // The "95" check comes last, so a prefix such as "0095" or "095" is fully removed.
    if (n.startsWith("95")) n = n.substring(2)
    return n
}
