/*
 * Builds the KYC profile form from the edit config in the shared view model. Each field appears
 * only when the config defines it, shows the value held in the form state, and writes changes back
 * through the view model's setters. Checks run on every recomposition against the current state:
 * the name for disallowed characters and length, the alternative number for minimum length, the
 * email through isValidEmail, and the address for length. Next stays disabled until the config has
 * loaded and no check fails. Blank text fields pass every check, so an empty email or number never
 * blocks.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import mm.cws.telenor.app.R
import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileEditConfigResponse
import mm.cws.telenor.app.composeCommon.AtomButton
import mm.cws.telenor.app.composeCommon.AtomTopBar
import mm.cws.telenor.app.composeCommon.atomVisCfBoldFontFamily
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBold
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.features.kyc.editKyc.KycEditSharedViewModel

/** Characters a full name may not hold (digits and symbols); such a name shows please_add_character_only. */
fun invalidNameCharacters(): Set<Char> = "0123456789!@#$%^&*()_+=[]{}<>?/\\|~`\"';:,".toSet()

/** Null when the text is blank or within the bounds, else the message the field shows. */
fun String.validateLength(minLength: Int?, maxLength: Int?): String? = when {
    // Whitespace-only text counts as blank and passes, and a null bound is skipped. Example: "ab"
    // with minLength 3 gives the at-least message, and "abcdef" with maxLength 5 gives the at-most
    // one.
    isBlank() -> null
    minLength != null && length < minLength -> "Please enter at least $minLength characters"
    maxLength != null && length > maxLength -> "Please enter at most $maxLength characters"
    else -> null
}

/** Null for a blank or well-formed address (isValidEmail), else the message the field shows. */
fun validateEmail(email: String): String? =
    if (email.isBlank() || isValidEmail(email)) null else "Please enter a valid email address"

/** Null for a blank number or one of at least minLength digits, else the message the field shows. */
fun validateAlternativeMsisdn(minLength: Int?, msisdn: String): String? =
    if (msisdn.isBlank() || minLength == null || msisdn.length >= minLength) null
    else "Please enter at least $minLength digits"

/**
 * The KYC profile form (KycEditFragment): the edit config's fields, filled from the shared view
 * model's form state; each text field shows its check's message, and Next stays disabled while one
 * fails (SubmitButtonItem, ClickUnlessDisabled).
 */
@Composable
internal fun KycProfileEditFormScreen(
    viewModel: KycEditSharedViewModel,
    onBackPress: () -> Unit,
    onNextPress: () -> Unit,
) {
    // Until the fetch succeeds, config is null, so every field is skipped and Next stays disabled.
    val configState = viewModel.fetchConsumer.collectConsumerState()
    val config = configState.value.getSuccessValue() as KycProfileEditConfigResponse?
    val state by viewModel.formStateFlow.collectAsStateWithLifecycle()
    val fields = config?.fields
    // The character check comes first: a name holding any digit or listed symbol, e.g. "Ko2",
    // shows please_add_character_only whatever its length.
    val nameError = fields?.fullName?.let { name ->
        if (state.fullName.any { it in invalidNameCharacters() }) stringResource(R.string.please_add_character_only)
        else state.fullName.validateLength(name.minLength, name.maxLength)
    }
    // Only the number's length is counted, not whether it is all digits; e.g. "0912" with
    // minLength 9 fails. Each error is null when its field is absent from the config, so a hidden
    // field never disables Next.
    val msisdnError = fields?.alternativeMsisdn?.let { validateAlternativeMsisdn(it.minLength, state.alternativeMsisdn) }
    val emailError = fields?.email?.let { validateEmail(state.email) }
    val addressError = fields?.address?.let { state.address.validateLength(it.minLength, it.maxLength) }
    // Choice fields are not checked, so an option left unchosen does not keep Next disabled.
    val disabled = config == null || listOf(nameError, msisdnError, emailError, addressError).any { it != null }

    Scaffold(
        backgroundColor = Color.White,
        topBar = { AtomTopBar(title = stringResource(R.string.personal_profile), onBackClick = onBackPress) },
    ) { pad ->
        LazyColumn(modifier = Modifier.padding(pad), contentPadding = PaddingValues(16.dp)) {
            // Each config entry adds its own lazy item only when present, so the order of these
            // blocks is the form's order.
            config?.profileTitle?.let { title ->
                item { Text(title, fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = atomVisCfBoldFontFamily, color = color_deep_blue) }
            }
            fields?.fullName?.let { name ->
                item {
                    TitledItem(name.label, nameError) {
                        FormTextField(state.fullName, nameError != null, onChange = FullNameChangeHandler(name, viewModel::setFullName))
                    }
                }
            }
            // Options become key–value pairs for ChoiceItem, which matches the held key against
            // them to show the chosen text.
            fields?.ageRange?.let { f ->
                item { ChoiceItem(f.label, f.options?.map { it.key to it.value }, state.ageRangeKey, viewModel::setAgeRangeKey) }
            }
            fields?.gender?.let { f ->
                item {
                    TitledItem(f.label, null) {
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            f.options.orEmpty().forEach { option ->
                                Row(modifier = Modifier.clickable { viewModel.setGenderKey(option.key) }) {
                                    // The radio and its whole row set the same key, so a tap on
                                    // the label also selects.
                                    RadioButton(selected = state.genderKey == option.key, onClick = { viewModel.setGenderKey(option.key) })
                                    Text(option.value.orEmpty(), modifier = Modifier.padding(top = 12.dp), color = color_deep_blue)
                                }
                            }
                        }
                    }
                }
            }
            fields?.nationality?.let { f ->
                item { ChoiceItem(f.label, f.options?.map { it.key to it.value }, state.nationalityKey, viewModel::setNationalityKey) }
            }
            fields?.alternativeMsisdn?.let { f ->
                item {
                    TitledItem(f.label, msisdnError) {
                        FormTextField(state.alternativeMsisdn, msisdnError != null, KeyboardType.Phone,
                            AlternativeMsisdnCallback(f) { viewModel.setAlternativeMsisdn(it.orEmpty()) })
                    }
                }
            }
            fields?.email?.let { f ->
                item {
                    TitledItem(f.label, emailError) {
                        FormTextField(state.email, emailError != null, KeyboardType.Email, viewModel::setEmail)
                    }
                }
            }
            // A null region list leaves both the region and township choices empty.
            fields?.regionTownship?.let { r ->
                val regions = r.regionAndTownship.orEmpty()
                item {
                    Row(horizontalArrangement = Arrangement.spacedBy(34.dp)) {
                        Box(Modifier.weight(1f)) {
                            ChoiceItem(r.region?.label, regions.map { it.key to it.value }, state.regionKey, viewModel::setRegionKey)
                        }
                        Box(Modifier.weight(1f)) {
                            // Township options come from the region whose key matches the held
                            // region key. They are empty until a region is chosen and change with
                            // it.
                            ChoiceItem(r.township?.label,
                                regions.firstOrNull { it.key == state.regionKey }?.township.orEmpty().map { it.key to it.value },
                                state.townshipKey, viewModel::setTownshipKey)
                        }
                    }
                }
            }
            fields?.address?.let { f ->
                item {
                    TitledItem(f.label, addressError) {
                        FormTextField(state.address, addressError != null, onChange = AddressValueCallback(f, viewModel::setAddress))
                    }
                }
            }
            fields?.familySize?.let { f ->
                item { ChoiceItem(f.label, f.options?.map { it.key to it.value }, state.familySizeKey, viewModel::setFamilySizeKey) }
            }
            fields?.occupation?.let { f ->
                item { ChoiceItem(f.label, f.options?.map { it.key to it.value }, state.occupationKey, viewModel::setOccupationKey) }
            }
            fields?.monthlyIncome?.let { f ->
                item { ChoiceItem(f.label, f.options?.map { it.key to it.value }, state.monthlyIncomeKey, viewModel::setMonthlyIncomeKey) }
            }
            fields?.preferredCommunicationChannel?.let { f ->
                item { ChoiceItem(f.label, f.options?.map { it.key to it.value }, state.preferredCommChannelKey, viewModel::setPreferredCommChannelKey) }
            }
            // The button is the last lazy item, so it scrolls with the form rather than staying
            // pinned.
            item {
                AtomButton(
                    text = stringResource(R.string.next),
                    enabled = !disabled,
                    modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                    onClick = ClickUnlessDisabled(disabled, onNextPress),
                )
            }
        }
    }
}

/** A field's label over its content, with the check's message under it in red. */
@Composable
private fun TitledItem(label: String?, error: String?, content: @Composable () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(label.orEmpty(), fontSize = 14.sp, fontFamily = atomVisCfDemiBold, color = color_deep_blue)
        content()
        // The error line takes space only when there is a message, so the item's height changes as
        // its check passes or fails.
        if (error != null) {
            Text(error, fontSize = 12.sp, color = Color.Red)
        }
    }
}

/**
 * A one-line outlined field whose red state follows isError. The keyboard type only picks the
 * on-screen keyboard and does not filter what is typed.
 */
@Composable
private fun FormTextField(
    text: String,
    isError: Boolean,
    keyboardType: KeyboardType = KeyboardType.Text,
    onChange: (String) -> Unit,
) {
    OutlinedTextField(
        value = text,
        onValueChange = onChange,
        isError = isError,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        modifier = Modifier.fillMaxWidth(),
    )
}

/** A choice field: the chosen option's text; a tap opens the options, a pick reports its key. */
@Composable
private fun ChoiceItem(label: String?, options: List<Pair<Int?, String?>>?, selectedKey: Int?, onSelect: (Int?) -> Unit) {
    // remember keeps each choice field's own open state across recompositions.
    var expanded by remember { mutableStateOf(false) }
    TitledItem(label, null) {
        Box {
            // "-" shows when no option matches the held key, e.g. a null key or options not yet
            // loaded.
            Text(
                text = options?.firstOrNull { it.first == selectedKey }?.second ?: "-",
                color = color_deep_blue,
                modifier = Modifier.fillMaxWidth().clickable { expanded = true }.padding(vertical = 12.dp),
            )
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                // A null options list gives an empty menu; a pick closes the menu before its key
                // is reported.
                options.orEmpty().forEach { (key, value) ->
                    DropdownMenuItem(onClick = {
                        expanded = false
                        onSelect(key)
                    }) { Text(value.orEmpty(), color = color_deep_blue) }
                }
            }
        }
    }
}
