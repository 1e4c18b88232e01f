/*
 * Renders an NRC entry row of three dropdowns and a digit field, or a centered progress spinner
 * while nricData is null. The first dropdown's index keys the township-code list, and a change to
 * that list resets the second index to 0. The third dropdown reads nricData.getTownShips() on its
 * own. Each selection and the digit text live in remembered state, and a LaunchedEffect keyed on
 * them rebuilds the NRC string and passes it, or null, to onNricChanged after every change.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import mm.cws.telenor.app.composeCommon.Center
import mm.cws.telenor.app.composeCommon.CommonMessageDialog

/**
 * Owns all selection state itself, so callers cannot preset or clear the fields and only receive
 * the combined string through onNricChanged.
 */
@Composable
fun AyaNricSection(
    modifier: Modifier = Modifier,
    nricData: SimRegNrcHolder? = null,
    onNricChanged: (String?) -> Unit = {}
) {
    nricData?.let {
        AyaFormRow(stringResource(R.string.nric_number), bgColor = Color.Transparent, modifier = modifier) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(bottom = 2.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // -1 means no state is chosen: getOrNull(-1) yields null, so firstCode is empty
                // and the box is drawn unhighlighted.
                val firstIndex = remember { mutableStateOf(-1) }
                // Keyed on firstIndex, so picking a state code rebuilds this state with the
                // township codes for that index; before any pick, the list is requested with -1.
                val townShipCodes = remember(firstIndex.value) { mutableStateOf(nricData.getTownShipCodes(firstIndex.value)) }
                // Unlike the other indices this starts at 0 and goes back to 0 whenever the code
                // list changes, so the first township code of a new list is preselected.
                val secondIndex = remember(townShipCodes.value) { mutableStateOf(0) }
                val thirdIndex = remember { mutableStateOf(-1) }
                val nricDigits = remember { mutableStateOf("") }
                val firstCode = nricData.getStateCodes().getOrNull(firstIndex.value) ?: ""
                AyaBox(selectHighlightColor(firstCode.isNotEmpty()), Modifier.weight(1f)) {
                    AyaDropdown(nricData.getStateCodes(), "1/", firstCode, Modifier.fillMaxWidth()) { index, data ->
                        firstIndex.value = index
                    }
                }
                val townShipCode = townShipCodes.value.getOrNull(secondIndex.value) ?: ""
                AyaBox(selectHighlightColor(townShipCode.isNotEmpty()), Modifier.weight(1f)) {
                    AyaDropdown(townShipCodes.value, "Township", townShipCode, Modifier.fillMaxWidth()) { index, data ->
                        secondIndex.value = index
                    }
                }
                // Built once and kept across recompositions. It is not recomputed if nricData
                // changes. Indices match nricData.getTownShips(), which is read back by thirdIndex.
                val townShipNames = remember { nricData.getTownShips().map { it.name ?: "" } }
                val townShipName = townShipNames.getOrNull(thirdIndex.value) ?: ""
                AyaBox(selectHighlightColor(townShipName.isNotEmpty()), Modifier.weight(1f)) {
                    AyaDropdown(townShipNames, "N", townShipName, Modifier.fillMaxWidth()) { index, data ->
                        thirdIndex.value = index
                    }
                }
                // Controls the English-only dialog raised by the text field below; both dismiss
                // paths just close it.
                val showEngLang = remember { mutableStateOf(false) }
                if (showEngLang.value) {
                    CommonMessageDialog(
                        message = stringResource(R.string.id_english_language_only),
                        onDismissRequest = { showEngLang.value = false },
                        onOkClick = { showEngLang.value = false })
                }

                AyaBox(selectHighlightColor(nricDigits.value.isNotBlank()), Modifier.weight(1f)) {
                    AyaTextField(
                        value = nricDigits.value,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        placeHolder = "1234567"
                    ) {
                        // Empty input is always stored so the field can be cleared. Digit-only
                        // input is stored only up to 15 characters, so a 16th digit is dropped
                        // without notice. Any other character, as in "12a", leaves the value
                        // unchanged and opens the dialog.
                        if (it.isNotEmpty()) {
                            if (it.isDigitsOnly()) {
                                if (it.length <= 15) {
                                    nricDigits.value = it
                                }
                            } else showEngLang.value = true
                        } else nricDigits.value = it
                    }
                }

                // These values are read here to serve as effect keys. When one changes, the
                // running effect is cancelled and restarted; a dialog toggle also reruns it, with
                // the same result.
                val nricDigitsValue = nricDigits.value
                val showEngLangValue = showEngLang.value
                val thirdIndexValue = thirdIndex.value
                val secondIndexValue = secondIndex.value
                // Reports the full NRC once every part is chosen and enough digits are entered, otherwise null.
                LaunchedEffect(nricDigitsValue, showEngLangValue, thirdIndexValue, secondIndexValue, firstIndex.value) {
                    val selectedStateCode = nricData.getStateCodes().getOrNull(firstIndex.value)
                    val selectedTownShipCode = townShipCodes.value.getOrNull(secondIndex.value)
                    val selectedTownShip = nricData.getTownShips().getOrNull(thirdIndex.value)
                    // Four digits is the minimum. With codes S, T, township value V and digits
                    // "123" the callback gets null, while "1234" gives "STV1234". The township
                    // part uses the entry's value, not the name shown in the dropdown.
                    if (nricDigits.value.isNotBlank() && nricDigits.value.length >= 4 &&
                        selectedStateCode != null && selectedTownShipCode != null && selectedTownShip != null
                    ) onNricChanged(
                        "${selectedStateCode}${selectedTownShipCode}${selectedTownShip.value}${nricDigits.value}"
                    ) else onNricChanged(null)
                }
            }
        }
    } ?: Center(Modifier.fillMaxWidth()) {
        // Shown while nricData is null.
        CircularProgressIndicator()
    }
}

/**
 * Matches ASCII 0-9 only and needs at least one character, so an empty string returns false; the
 * text handler above checks for empty input first.
 */
fun String.isDigitsOnly(): Boolean = matches(Regex("[0-9]+"))
