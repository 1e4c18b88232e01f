/*
 * Draws the nationality drop-down. It turns state.nationality into the display text of the
 * matching option. dropDownWithKey receives the non-null options and a remembered
 * NationalityOptionCallback, which reports the key of the picked option through onSelect.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileEditConfigResponse

internal class NationalityFieldContent(
    private val nationality: KycProfileEditConfigResponse.Fields.Nationality,
    private val onSelect: (String?) -> Unit,
    private val state: KycEditFormState,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1255635112, changed, -1, "mm.cws.telenor.app.features.kyc.editKyc.editProfile.KycProfileEditFormScreenImpl.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (KycProfileEditFormScreen.kt:314)")
            }
            // The shown text is looked up by key. It is empty if options is null, if no option
            // matches, or if the match has a null value. For example, with options {key A, value
            // Alpha} and {key B, value Beta}, state.nationality B shows Beta.
            val selectedValue = nationality.options
                ?.filterNotNull()
                ?.firstOrNull { it.key == state.nationality }
                ?.value ?: ""
            val nationalityOptions = (nationality.options ?: emptyList()).filterNotNull()
            composer.startReplaceGroup(1933159581)
            // The callback captures only onSelect, so it is rebuilt only on first composition or
            // when onSelect changes.
            val callbackChanged = composer.changed(onSelect)
            var callback = composer.rememberedValue()
            if (callbackChanged || callback == Composer.Empty) {
                callback = NationalityOptionCallback(onSelect)
                composer.updateRememberedValue(callback)
            }
            val onOptionSelected = callback as NationalityOptionCallback
            composer.endReplaceGroup()
            dropDownWithKey(
                selectedValue,
                nationalityOptions,
                onOptionSelected,
                null,
                null,
                composer,
                64,
                24,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
