/*
 * Builds the Compose screen for selling a pack as a gift: a phone number entry with a contact
 * button, a receipt card for the pack, and a confirm button. SellPackComposable lays these parts
 * out in a Scaffold and keeps the accepted number in local state. ChooseContactSection checks each
 * typed or picked number and reports it back through its text and error callbacks. ReceiptSection
 * shows the pack's title, validity, price and earnings, and uses AmountSection for each label and
 * value row. The confirm button passes the pack and the number to the caller only after the number
 * has been accepted.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.R
import mm.cws.telenor.app.associate.data.model.responseModel.AssociateSellPack
import mm.cws.telenor.app.composeCommon.AppBar
import mm.cws.telenor.app.composeCommon.getAtomButtonColor
import mm.cws.telenor.app.composeCommon.atomVisCfBoldTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBoldTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfRegularFont300WeightTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfRegularFont400WeightTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfRegularFont500WeightTextStyle

/**
 * Shows one label and value row, with both texts left-aligned in their own slot.
 */
@Composable
fun AmountSection(
    modifier: Modifier,
    title: String,
    amountTxt: String,
    titleColor: Color = colorResource(id = R.color.deep_blue),
    amountColor: Color = colorResource(id = R.color.deep_blue),
) {
    // With weights 2 and 1, the title gets two thirds of the row width and the amount gets one
    // third.
    Row(modifier = modifier) {
        Text(
            text = title,
            modifier = Modifier.weight(2f),
            color = titleColor,
            textAlign = TextAlign.Start,
            style = atomVisCfDemiBoldTextStyle
        )
        Text(
            text = amountTxt,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Start,
            style = atomVisCfDemiBoldTextStyle.copy(amountColor)
        )
    }
}

/**
 * Phone number input plus a button that asks nativeBridge for a number. The field text lives in
 * numberState, which is rememberSaveable by default and so survives configuration changes. Every
 * change the field accepts goes through numberValidatorAndSetter. That function reports a good
 * number to text and a rejected one to error.
 */
@Composable
fun ChooseContactSection(
    number: String = "",
    numberState: MutableState<String> = rememberSaveable { mutableStateOf(number) },
    setNumber: ((String) -> Unit) = {},
    topTitle: String? = stringResource(id = R.string.phone_number_or_choose_contact),
    nativeBridge: NativeBridge? = null,
    text: ((String) -> Unit) = {},
    error: ((String) -> Unit) = {},
    maxNumberLength: Int = 14,
    isNumberValid: ((String) -> Pair<Boolean, String?>) = { Pair(true, null) },
    modifier: Modifier = Modifier
) {
    // isError colours the field, and errorText is the message returned by isNumberValid. Both use
    // plain remember, so they reset on configuration change until the LaunchedEffect below checks
    // the number again.
    var isError by remember { mutableStateOf(false) }
    var errorText by remember { mutableStateOf<String?>(null) }

    // The keys are the validator, the state holder and both callbacks, so new lambdas from the
    // caller give a function that calls those new ones. The field always takes the new text first.
    // The number is accepted only if isValidMmPhone passes and isNumberValid returns true; any
    // other path sets isError and hands the text to error.
    val numberValidatorAndSetter = remember(isNumberValid, numberState, text, error) {
        fun(s: String) {
            numberState.value = s
            val validateNumber = isNumberValid(s)
            if (isValidMmPhone(s)) {
                val isValidNumber = isNumberValid(s)
                // The message from isNumberValid is stored even when the number is accepted, so a
                // validator can return true along with a note. It is only updated after the phone
                // format check has passed.
                errorText = validateNumber.second
                if (isValidNumber.first) {
                    isError = false
                    text.invoke(s)
                    return
                }
            }
            isError = true
            error.invoke(s)
        }
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = modifier
    ) {

        // A null or empty topTitle shows no heading at all.
        topTitle?.let {
            if (it.isNotEmpty())
                Text(
                    text = it,
                    color = colorResource(id = R.color.deep_blue),
                    style = atomVisCfRegularFont500WeightTextStyle
                )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.margin_50))
        ) {
            // An edit that would make the text longer than maxNumberLength is dropped entirely,
            // and the field keeps its previous value. With the default of 14, a 15th character
            // never appears. Accepted edits both update the field and go through the check.
            TextField(
                value = numberState.value,
                onValueChange = {
                    if (it.length > maxNumberLength) return@TextField
                    numberValidatorAndSetter(it)
                },
                modifier = Modifier.weight(1f),
                placeholder = {
                },
                isError = isError,
                visualTransformation = VisualTransformation.None,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                shape = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp),
                colors = TextFieldDefaults.textFieldColors(
                    textColor = colorResource(id = R.color.deep_blue),
                    backgroundColor = colorResource(id = R.color.pale_bright_slate),
                    focusedIndicatorColor = colorResource(id = R.color.pale_bright_slate),
                    unfocusedIndicatorColor = colorResource(id = R.color.pale_bright_slate)
                ),
            )

            // Each click registers a listener on nativeBridge. Only the listener's first argument,
            // the msisdn, is used, and it goes through the same check as typed text. With no
            // nativeBridge the button does nothing.
            Button(
                onClick = { nativeBridge?.addEventListener { msisdn: String, _: String, _: String -> numberValidatorAndSetter(msisdn) } },
                modifier = Modifier.fillMaxHeight(),
                shape = RectangleShape,
                colors = getAtomButtonColor(),
                contentPadding = PaddingValues(horizontal = 8.dp)
            ) {
                Text(
                    text = stringResource(id = R.string.phone_number_or_choose_contact),
                    style = atomVisCfBoldTextStyle
                )
            }
        }
    }

    // This text is emitted after the Column rather than inside it, so where it appears depends on
    // the layout that calls this section.
    if (!errorText.isNullOrEmpty()) {
        Text(
            text = errorText.orEmpty(),
            color = colorResource(id = R.color.color_tasty_peach),
            fontSize = 12.sp,
            modifier = Modifier
                .padding(top = 4.dp)
                .padding(horizontal = 8.dp)
        )
    }

    // Checks a prefilled or restored number once, so text or error fires without the user typing.
    // The key is Unit, so it does not rerun on later edits. If the field is cleared, the effect
    // leaves composition, and it runs again when text comes back.
    if (numberState.value.isNotEmpty()) {
        LaunchedEffect(Unit, block = {
            numberValidatorAndSetter.invoke(numberState.value)
        })
    }
}

/**
 * Shows the pack in a card: optional title and validity rows, the price, any positive earnings,
 * and a closing note.
 */
@Composable
fun ReceiptSection(modifier: Modifier, associateSellPack: AssociateSellPack) {
    Card(
        modifier = modifier,
        backgroundColor = colorResource(id = R.color.pale_bright_slate)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Text(
                text = stringResource(R.string.your_receipt_caps),
                fontSize = 18.sp,
                style = atomVisCfRegularFont300WeightTextStyle,
            )

            Spacer(modifier = Modifier.height(23.dp))

            //icon and title
            associateSellPack.title?.let {
                // The title row takes its icon from the pack type and is left out when the pack
                // has no title.
                InfoRow(
                    icon = getPackIconResource(associateSellPack.type),
                    text = it,
                    textStyle = atomVisCfBoldTextStyle.copy(colorResource(id = R.color.deep_blue))
                )
            }

            // The validity row and the spacer above it appear together, and only when validityText
            // is present.
            associateSellPack.validityText?.let {
                Spacer(modifier = Modifier.height(16.dp))
                InfoRow(
                    icon = R.drawable.ic_pack_validity,
                    text = it,
                )
            }

            Divider(
                Modifier
                    .padding(top = 16.dp, bottom = 8.dp)
                    .height(1.dp)
                    .fillMaxWidth()
            )

            // A missing amount shows an empty value. A missing amountUnit still leaves a trailing
            // space after the formatted number.
            AmountSection(
                Modifier.fillMaxWidth(),
                stringResource(R.string.amount),
                associateSellPack.amount?.let { AndroidUtils.formatNumber(it.toDouble()) + " " + (associateSellPack.amountUnit ?: "") }.orEmpty()
            )
            Spacer(Modifier.height(8.dp))
            // Zero or negative earnings and points become null, so their rows are hidden. For
            // example, earning 0 with lmsPoint 50 shows only the points row.
            val earnAmount = associateSellPack.earning?.toDouble()?.takeIf { it > 0 }
                ?.let { "${AndroidUtils.formatNumber(it)} ${associateSellPack.earningType}" }
            val earnPoints = associateSellPack.lmsPoint?.toDouble()?.takeIf { it > 0 }
                ?.let { "${it.formatNumber()} ${stringResource(R.string.points)}" }

            if (!earnAmount.isNullOrEmpty()) {
                AmountSection(
                    Modifier.fillMaxWidth(),
                    stringResource(R.string.earn),
                    earnAmount,
                    titleColor = colorResource(id = R.color.colorSocialBlue),
                    amountColor = colorResource(id = R.color.colorSocialBlue)
                )
            }

            // When a cash earning row is already shown, the points row gets a blank title, so the
            // points read as a second line under the same label. Otherwise the points row carries
            // the label itself, in the default deep blue, because only amountColor is overridden
            // here.
            if (!earnPoints.isNullOrEmpty()) {
                AmountSection(
                    modifier = Modifier.fillMaxWidth(),
                    title = if (earnAmount.isNullOrEmpty()) stringResource(R.string.earn) else "",
                    amountTxt = earnPoints,
                    amountColor = colorResource(id = R.color.colorSocialBlue)
                )
            }

            Divider(
                Modifier
                    .padding(vertical = 8.dp)
                    .height(1.dp)
                    .fillMaxWidth()
            )

            Text(
                text = stringResource(R.string.you_can_also_check_your_earning_at_your_income_history),
                style = atomVisCfRegularFont400WeightTextStyle
            )
        }
    }
}

/**
 * Full screen for gifting a pack. The caller decides whether confirming is allowed and receives
 * the pack and the chosen number through setNumber.
 */
@Composable
fun SellPackComposable(
    associateSellPack: AssociateSellPack,
    onBack: (() -> Unit) = {},
    nativeBridge: NativeBridge? = null,
    enableButton: Boolean = true,
    setNumber: ((AssociateSellPack, String) -> Unit) = { _, _ -> },
    number: String = "",
) {
    Scaffold(
        topBar = {
            AppBar(stringResource(R.string.sell_packs), onBackClick = onBack)
        }
    ) {
        // padding(it) keeps the content clear of the app bar before the 16dp screen margin is
        // added.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it)
                .padding(16.dp),
        ) {
            // Uses plain remember, so it is lost on configuration change. ChooseContactSection's
            // LaunchedEffect then checks the saved field text again and sets this value once more
            // through text.
            var giftNumber by remember { mutableStateOf<String?>(null) }

            // text stores the accepted number and error clears it. isNumberValid always accepts,
            // so whether a number is taken depends only on isValidMmPhone.
            ChooseContactSection(
                number = number,
                topTitle = stringResource(R.string.gift_to_mobile_number),
                nativeBridge = nativeBridge,
                text = { validNumber -> giftNumber = validNumber },
                error = { giftNumber = null },
                isNumberValid = { Pair(true, null) }
            )

            Spacer(modifier = Modifier.height(16.dp))

            ReceiptSection(
                modifier = Modifier
                    .fillMaxWidth(),
                associateSellPack = associateSellPack,
            )

            Spacer(modifier = Modifier.height(28.dp))

            // Enabled only while a checked number is held and enableButton is true. On click,
            // setNumber receives the pack and that number.
            AtomFilledButton(
                enabled = !giftNumber.isNullOrEmpty() && enableButton,
                text = stringResource(R.string.confirm_caps),
                onClick = { setNumber.invoke(associateSellPack, giftNumber.orEmpty()) },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
