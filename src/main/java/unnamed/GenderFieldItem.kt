/*
 * Builds the lazy-list entry for gender: a titled item labelled from the configuration, with
 * GenderFieldContent as its body. No validation runs here, so the item is always given a null
 * message and a false flag.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileEditConfigResponse

internal class GenderFieldItem(
    private val gender: KycProfileEditConfigResponse.Fields.Gender,
    private val state: KycEditFormState,
    private val onSelect: (Int?) -> Unit,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(31427136, changed, -1, "mm.cws.telenor.app.features.kyc.editKyc.editProfile.KycProfileEditFormScreenImpl.<anonymous>.<anonymous>.<anonymous>.<anonymous> (KycProfileEditFormScreen.kt:275)")
            }
            val label = gender.label
            // A missing label becomes an empty title. A new GenderFieldContent is made on each run
            // and captures the current state, so the selected radio button follows state.gender.
            renderTitledItem(
                label ?: "",
                null,
                null,
                false,
                rememberComposableLambda(
                    -338921200,
                    true,
                    GenderFieldContent(
                        gender = gender,
                        state = state,
                        onSelect = onSelect,
                    ),
                ),
                composer,
                24576,
                14,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Reached when Compose reports no changed inputs and the composer is skipping; the
            // previously drawn item is left in place.
            composer.skipToGroupEnd()
        }
    }
}
