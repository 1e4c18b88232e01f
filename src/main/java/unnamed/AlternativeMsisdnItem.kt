/*
 * Builds the lazy-list entry for the alternative phone number. It validates the current value,
 * then passes the resulting message and whether it is non-null to renderTitledItem, with
 * AlternativeMsisdnContent as the item's body. Validation runs on every recomposition of this
 * item, so the message follows the latest state.alternativeMsisdn.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileEditConfigResponse

internal class AlternativeMsisdnItem(
    private val alternativeMsisdn: KycProfileEditConfigResponse.Fields.AlternativeMsisdn,
    private val state: KycEditFormState,
    private val onValueChange: (String?) -> Unit,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-1516576948, changed, -1, "mm.cws.telenor.app.features.kyc.editKyc.editProfile.KycProfileEditFormScreenImpl.<anonymous>.<anonymous>.<anonymous>.<anonymous> (KycProfileEditFormScreen.kt:330)")
            }
            // validateAlternativeMsisdn is called with the composer and the configured minLength.
            // A null result means no error. The same value is handed to the content, so the title
            // and the field agree.
            val alternativeMsisdnError = validateAlternativeMsisdn(
                alternativeMsisdn.minLength,
                state.alternativeMsisdn,
                composer,
                0,
            )
            val label = alternativeMsisdn.label
            // A new AlternativeMsisdnContent is built each time this runs, so it carries the
            // latest error message; a missing label shows as an empty title.
            renderTitledItem(
                label ?: "",
                null,
                alternativeMsisdnError,
                alternativeMsisdnError != null,
                rememberComposableLambda(
                    -129790340,
                    true,
                    AlternativeMsisdnContent(
                        state = state,
                        alternativeMsisdn = alternativeMsisdn,
                        onValueChange = onValueChange,
                        errorMessage = alternativeMsisdnError,
                    ),
                ),
                composer,
                24576,
                2,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
