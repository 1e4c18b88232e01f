/*
 * Draws the email text field inside its titled item. It reads the value from state.email and sends
 * edits through a remembered EmailCallback, which trims them before calling onValueChange. Only
 * whether errorMessage is non-null reaches editText. When Compose reports no changed inputs and
 * the composer is skipping, the body is skipped.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class EmailFieldContent(
    private val state: KycEditFormState,
    private val onValueChange: (String?) -> Unit,
    private val errorMessage: String?,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(713821062, changed, -1, "mm.cws.telenor.app.features.kyc.editKyc.editProfile.KycProfileEditFormScreenImpl.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (KycProfileEditFormScreen.kt:364)")
            }
            val value = state.email
            composer.startReplaceGroup(1933222328)
            // EmailCallback captures only onValueChange, so that is the sole key. A fresh callback
            // is made on first composition or when onValueChange changes; otherwise the same
            // instance is kept.
            val callbackChanged = composer.changed(onValueChange)
            var callback = composer.rememberedValue()
            if (callbackChanged || callback == Composer.Empty) {
                callback = EmailCallback(onValueChange)
                composer.updateRememberedValue(callback)
            }
            val onEmailChange = callback as EmailCallback
            composer.endReplaceGroup()
            editText(
                value,
                onEmailChange,
                null,
                errorMessage != null,
                0,
                null,
                composer,
                0,
                52,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
