/*
 * Two routes share one NavHostController, and the first route's choices reach the second only
 * through the second route's path. The pack route keeps the insurance ticks in local state and
 * sums the total price, and Next puts the total and both ticks into the form route. The form route
 * reads them back as typed arguments and turns the ticks into a list of type names. The form
 * itself keeps every field in BeneficiaryFormViewModel and loads NRC choices from a second view
 * model. Its Buy maps the form's request, with that type list, into InsuranceReqData for
 * onBuyClick.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import mm.cws.telenor.app.composeCommon.AtomButton
import mm.cws.telenor.app.composeCommon.AtomTopBar
import mm.cws.telenor.app.composeCommon.CommonMessageDialog
import mm.cws.telenor.app.composeCommon.atomVisCfBoldTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfMediumTextStyle
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.mvp.model.shop.OffersItem
import mm.cws.telenor.app.pack_purchase.aya.viewmodel.PackWithAyaViewModel
import mm.cws.telenor.app.pack_purchase.data.InsuranceReqData

/*
 * The pack-with-insurance screen (PackWithAyaActivity): the pack and its insurance choices, then the
 * insurance form (the buyer, NRC or passport, the beneficiary), whose Buy hands the offer and the
 * insurance data to the activity's purchase sheet.
 */

private const val PACK_ROUTE = "aya_pack"
/**
 * The form's route is this prefix followed by three path segments. The string built in the pack
 * route and the pattern registered for the form must list them in the same order: total, primary,
 * secondary.
 */
private const val FORM_ROUTE = "aya_insurance_form"

/** The screen's top bar: back goes one step back in the form, and from the pack closes the screen ([onBack]). */
@Composable
fun AppBarContent(navigator: NavHostController, onBack: () -> Unit) {
    // previousBackStackEntry is null on the pack, the start destination, so back there calls
    // onBack. On the form it is the pack's entry, so navigateUp returns to the pack.
    AtomTopBar(
        title = stringResource(R.string.aya_pack_title),
        onBackClick = { if (navigator.previousBackStackEntry != null) navigator.navigateUp() else onBack() }
    )
}

/**
 * The pack ([offer]) with its terms ([caller], the "aya_tnc" text), then the insurance form. [onBuyClick]
 * gets the offer and the form's data with the insurance types chosen.
 */
@Composable
fun AyaPackRootContent(
    navigator: NavHostController,
    offer: OffersItem?,
    caller: String,
    onBuyClick: (OffersItem?, InsuranceReqData?) -> Unit
) {
    NavHost(navController = navigator, startDestination = PACK_ROUTE) {
        composable(PACK_ROUTE) {
            // Next builds the form's path from the pack's state. For example, a total of 3500,
            // primary ticked and secondary not gives "aya_insurance_form/3500.0/true/false".
            AyaPackContent(offer, caller) { totalPrice, primary, secondary ->
                navigator.navigate("$FORM_ROUTE/$totalPrice/$primary/$secondary")
            }
        }
        // The declared types make Navigation parse the path segments back into a Float and two
        // Booleans. A segment that does not match the pattern does not reach this destination.
        composable(
            "$FORM_ROUTE/{totalPrice}/{primaryInsuranceSelected}/{secondaryInsuranceSelected}",
            arguments = listOf(
                navArgument("totalPrice") { type = NavType.FloatType },
                navArgument("primaryInsuranceSelected") { type = NavType.BoolType },
                navArgument("secondaryInsuranceSelected") { type = NavType.BoolType }
            )
        ) { backStackEntry ->
            val totalPrice = backStackEntry.arguments?.getFloat("totalPrice")
            // arguments may be null, so the ticks are Boolean? here. The == true checks below
            // treat null the same as unticked.
            val primary = backStackEntry.arguments?.getBoolean("primaryInsuranceSelected")
            val secondary = backStackEntry.arguments?.getBoolean("secondaryInsuranceSelected")
            // Only ticked insurances are named. Primary ticked and secondary not gives
            // ["primary"], and neither ticked gives an empty list.
            val types = listOfNotNull("primary".takeIf { primary == true }, "secondary".takeIf { secondary == true })
            // A missing total shows as 0. The InsuranceReqData arguments are positional, so their
            // order must follow that class's parameter order.
            AyaInsuranceForm(totalPrice ?: 0f) { insurance ->
                onBuyClick(
                    offer,
                    InsuranceReqData(
                        insurance.beneficiaryContact, insurance.beneficiaryName, insurance.email,
                        insurance.name, insurance.identityNumber, types
                    )
                )
            }
        }
    }
}

/** The pack, its two insurances (offer.insurance's prices) to tick, the total and the terms. */
@Composable
private fun AyaPackContent(offer: OffersItem?, terms: String, onNext: (Float, Boolean, Boolean) -> Unit) {
    // Primary starts ticked and secondary unticked. remember keeps the ticks across recompositions
    // but not when the activity is re-created.
    var primary by remember { mutableStateOf(true) }
    var secondary by remember { mutableStateOf(false) }
    // An offer without insurance prices counts each price as 0.
    val primaryPrice = offer?.insurance?.parentPrice ?: 0.0
    val secondaryPrice = offer?.insurance?.secondaryPrice ?: 0.0
    // Each recomposition recomputes the total from the ticks. With an offer price of 3000, primary
    // 500 and secondary 800, ticking only primary gives 3500.
    val total = (offer?.offerPrice ?: 0.0) + (if (primary) primaryPrice else 0.0) + (if (secondary) secondaryPrice else 0.0)
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(offer?.offerName.orEmpty(), style = atomVisCfBoldTextStyle, color = color_deep_blue)
        offer?.offerDesc?.let { Text(it, style = atomVisCfMediumTextStyle, color = color_deep_blue) }
        // "%,.0f" rounds to whole units and groups thousands in the default locale, so 3500.0
        // shows as "3,500" in an English locale.
        Text(stringResource(R.string.aya_pack_price, "%,.0f".format(offer?.offerPrice ?: 0.0)), color = color_deep_blue)
        AyaInsuranceCheck(stringResource(R.string.aya_primary_insurance, "%,.0f".format(primaryPrice)), primary) { primary = it }
        AyaInsuranceCheck(stringResource(R.string.aya_secondary_insurance, "%,.0f".format(secondaryPrice)), secondary) { secondary = it }
        Text(stringResource(R.string.aya_total_price, "%,.0f".format(total)), style = atomVisCfBoldTextStyle, color = color_deep_blue)
        // Blank terms, including an empty caller string, show nothing.
        if (terms.isNotBlank()) Text(terms, style = atomVisCfMediumTextStyle, color = color_deep_blue)
        AtomButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.next),
            onClick = { onNext(total.toFloat(), primary, secondary) }
        )
    }
}

/**
 * The row only shows the checked value it is given and reports taps through onChecked, so the tick
 * state stays in AyaPackContent.
 */
@Composable
private fun AyaInsuranceCheck(label: String, checked: Boolean, onChecked: (Boolean) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = checked, onCheckedChange = onChecked)
        Text(label, color = color_deep_blue)
    }
}

/**
 * The insurance form on BeneficiaryFormViewModel, with the NRC data of PackWithAyaViewModel. Buy is
 * enabled once every required field holds a valid value; a character a field does not take shows
 * that field's name with the English-only message.
 */
@Composable
private fun AyaInsuranceForm(totalPrice: Float, onBuy: (PackPurchaseRequest.Insurance) -> Unit) {
    // Inside a NavHost destination, hiltViewModel is scoped to this route's back-stack entry. The
    // form's values therefore last while the form is on the stack and are dropped once back
    // returns to the pack.
    val form: BeneficiaryFormViewModel = hiltViewModel()
    val nrcViewModel: PackWithAyaViewModel = hiltViewModel()
    // Keyed on Unit, the NRC fetch runs once when the form enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) { nrcViewModel.fetchNrcData() }
    val nrcData by nrcViewModel.getAttribute().collectAsState()
    val nrcError by nrcViewModel.getErrors().collectAsState()

    // The dialog stays up while the view model holds a field name. OK and dismiss both clear it,
    // which removes the dialog on the next recomposition.
    form.getErrorMessage()?.let { field ->
        CommonMessageDialog(
            title = field,
            message = stringResource(R.string.id_english_language_only),
            onOkClick = { form.clearError() },
            onDismissRequest = { form.clearError() }
        )
    }
    // NRC load errors work the same way: the dialog shows while an error is held and goes away
    // once clearErrors runs.
    nrcError?.let { error ->
        CommonMessageDialog(
            title = error.title,
            message = error.message,
            onOkClick = { nrcViewModel.clearErrors() },
            onDismissRequest = { nrcViewModel.clearErrors() }
        )
    }

    // Only the identity field for the chosen user type counts: the NRC value for Myanmar, the
    // passport otherwise.
    val isMyanmar = form.getUserType() == UserType2.Myanmar
    val identityValid = if (isMyanmar) form.getIdentityNumber().isValid else form.getPassport().isValid
    // All six checks must pass, email included, before Buy is enabled.
    val complete = form.getName().isValid && form.getContact().isValid && form.getEmail().isValid &&
            identityValid && form.getBeneficiaryName().isValid && form.getBeneficiaryContact().isValid
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        AyaTextFieldOnlySection(title = stringResource(R.string.aya_name), formData = form.getName(),
            onTextChanged = form::updateName)
        AyaTextFieldOnlySection(title = stringResource(R.string.aya_contact), formData = form.getContact(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone), onTextChanged = form::updateContact)
        AyaTextFieldOnlySection(title = stringResource(R.string.aya_email), formData = form.getEmail(), showStar = false,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email), onTextChanged = form::updateEmail)
        // Changing the user type recomposes the form, which swaps the NRC section and the passport
        // field below.
        AyaNationalityRadioGroup(Modifier.fillMaxWidth(), form.getUserType(), form::updateUserType)
        if (isMyanmar) {
            // The NRC section draws its choices from the second view model but writes the result
            // into the form's identity number.
            AyaNricSection(nricData = nrcData, onNricChanged = form::updateIdentityNumber)
        } else {
            AyaTextFieldOnlySection(title = stringResource(R.string.label_passport), formData = form.getPassport(),
                onTextChanged = form::updatePassport)
        }
        AyaTextFieldOnlySection(title = stringResource(R.string.aya_beneficiary_name), formData = form.getBeneficiaryName(),
            onTextChanged = form::updateBeneficiaryName)
        AyaTextFieldOnlySection(title = stringResource(R.string.aya_beneficiary_contact), formData = form.getBeneficiaryContact(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone), onTextChanged = form::updateBeneficiaryContact)
        // This total is the route argument computed on the pack, not one recomputed here.
        Text(stringResource(R.string.aya_total_price, "%,.0f".format(totalPrice)), style = atomVisCfBoldTextStyle, color = color_deep_blue)
        // toRequest is called at click time, so the request holds the values the fields show at
        // that moment.
        AtomButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.label_buy),
            enabled = complete,
            onClick = { onBuy(form.toRequest()) }
        )
    }
}
