/*
 * Draws one radio button and one label per configured gender option in a row. The option whose key
 * equals state.gender is marked as selected. Tapping either the radio button or the label calls
 * onSelect with that option's key, so the selection is reported to the caller and not stored here.
 * The body is skipped when Compose reports no changed inputs and the composer is skipping.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.R
import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileEditConfigResponse

internal class GenderFieldContent(
    private val gender: KycProfileEditConfigResponse.Fields.Gender,
    private val state: KycEditFormState,
    private val onSelect: (Int?) -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-338921200, changed, -1, "mm.cws.telenor.app.features.kyc.editKyc.editProfile.KycProfileEditFormScreenImpl.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (KycProfileEditFormScreen.kt:278)")
            }
            Row {
                // The loop sits in its own replace group because the number of remembered slots
                // depends on how many options there are. A null options list draws nothing.
                composer.startReplaceGroup(-51750732)
                for (option in gender.options ?: emptyList()) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Keys are compared by equality, so only options whose key matches
                        // state.gender show as selected; if several options share that key, each
                        // of them shows as selected.
                        val isSelected = state.gender == option?.key
                        // Click handlers are remembered and only recreated when onSelect or the option changes
                        composer.startReplaceGroup(-1164415772)
                        val radioKeysChanged = composer.changed(onSelect) or composer.changed(option)
                        var radioClick = composer.rememberedValue()
                        if (radioKeysChanged || radioClick == Composer.Empty) {
                            radioClick = { onSelect(option?.key) }
                            composer.updateRememberedValue(radioClick)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onRadioClick = radioClick as () -> Unit
                        composer.endReplaceGroup()
                        RadioButton(
                            selected = isSelected,
                            onClick = onRadioClick,
                            colors = RadioButtonDefaults.colors(selectedColor = colorResource(R.color.colorSocialBlue)),
                        )
                        // A null option or a null value shows as an empty label.
                        val optionLabel = option?.value ?: ""
                        // The label gets its own remembered handler in a separate group, with the
                        // same keys and effect as the radio handler, so the text acts as a second
                        // tap target.
                        composer.startReplaceGroup(-1164397916)
                        val textKeysChanged = composer.changed(onSelect) or composer.changed(option)
                        var textClick = composer.rememberedValue()
                        if (textKeysChanged || textClick == Composer.Empty) {
                            textClick = { onSelect(option?.key) }
                            composer.updateRememberedValue(textClick)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onTextClick = textClick as () -> Unit
                        composer.endReplaceGroup()
                        // The label keeps the same colour, 14sp size and app font family whether
                        // or not its option is selected.
                        Text(
                            text = optionLabel,
                            modifier = Modifier.clickable(onClick = onTextClick),
                            color = colorResource(R.color.deep_blue),
                            fontSize = 14.sp,
                            fontWeight = l33.b.j(),
                            fontFamily = appFontFamily(),
                        )
                    }
                }
                composer.endReplaceGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
