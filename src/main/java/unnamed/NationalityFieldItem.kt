/*
 * Builds the lazy-list entry for nationality: a titled item labelled from the configuration, with
 * NationalityFieldContent as its body. Nationality is not validated here, so the item always gets
 * a null message and a false flag.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileEditConfigResponse

internal class NationalityFieldItem(
    private val nationality: KycProfileEditConfigResponse.Fields.Nationality,
    private val onSelect: (String?) -> Unit,
    private val state: KycEditFormState,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1559209336, changed, -1, "mm.cws.telenor.app.features.kyc.editKyc.editProfile.KycProfileEditFormScreenImpl.<anonymous>.<anonymous>.<anonymous>.<anonymous> (KycProfileEditFormScreen.kt:311)")
            }
            val label = nationality.label
            // A missing label becomes an empty title. NationalityFieldContent is rebuilt on each
            // run, so the drop-down reads the current state.nationality and options.
            renderTitledItem(
                label ?: "",
                null,
                null,
                false,
                rememberComposableLambda(
                    1255635112,
                    true,
                    NationalityFieldContent(
                        nationality = nationality,
                        onSelect = onSelect,
                        state = state,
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
            // drop-down stays as previously drawn.
            composer.skipToGroupEnd()
        }
    }
}
