/*
 * Draws the alternative-number text field inside its titled item. It reads the value from
 * state.alternativeMsisdn and sends edits through a remembered AlternativeMsisdnCallback, which
 * keeps only digits and cuts them to the configured maximum length. Only whether errorMessage is
 * non-null reaches editText, not the message itself. When Compose reports no changed inputs and
 * the composer is skipping, the body is skipped.
 */
package unnamed

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileEditConfigResponse

internal class AlternativeMsisdnContent(
    private val state: KycEditFormState,
    private val alternativeMsisdn: KycProfileEditConfigResponse.Fields.AlternativeMsisdn,
    private val onValueChange: (String?) -> Unit,
    private val errorMessage: String?,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-129790340, changed, -1, "mm.cws.telenor.app.features.kyc.editKyc.editProfile.KycProfileEditFormScreenImpl.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (KycProfileEditFormScreen.kt:336)")
            }
            val value = state.alternativeMsisdn
            composer.startReplaceGroup(1933183491)
            // The callback captures both alternativeMsisdn and onValueChange, so a change to
            // either must rebuild it; otherwise the remembered instance is reused. For example,
            // with maxLength 5, typing "09 12-34" yields "09123".
            val callbackChanged = composer.changed(alternativeMsisdn) or composer.changed(onValueChange)
            var callback = composer.rememberedValue()
            if (callbackChanged || callback == Composer.Empty) {
                callback = AlternativeMsisdnCallback(alternativeMsisdn, onValueChange)
                composer.updateRememberedValue(callback)
            }
            val onMsisdnChange = callback as AlternativeMsisdnCallback
            composer.endReplaceGroup()
            editText(
                value,
                onMsisdnChange,
                null,
                errorMessage != null,
                1,
                KeyboardOptions(keyboardType = wi4.b.d()),
                composer,
                221184,
                4,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
