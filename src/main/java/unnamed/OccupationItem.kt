/*
 * Renders the occupation entry of the form list as a titled row. The title is occupation.label,
 * and the body is an OccupationDropDown made from the same field, callback and form state. The
 * body is passed through ComposableLambdas.rememberLambda with the key that OccupationDropDown
 * uses for its trace start. Trace events are emitted only while tracing is active.
 */
package unnamed

import kotlin.Unit
import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileEditConfigResponse

internal class OccupationItem(
    private val occupation: KycProfileEditConfigResponse.Fields.Occupation,
    private val onSelected: (String) -> Unit,
    private val formState: KycEditFormState
) : Function3<ListItemScope, ItemSource, Int, Unit> {

    override fun invoke(
        scope: ListItemScope,
        composer: ItemSource,
        dirty: Int
    ) {
        // Skips the row when the masked dirty flags match and the composer is skipping.
        if ((dirty and 0x51) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return
        }

        if (isTraceInProgress()) {
            traceEventStart(
                238020650,
                dirty,
                -1,
                "mm.cws.telenor.app.features.kyc.editKyc.editProfile.KycProfileEditFormScreenImpl.<anonymous>.<anonymous>.<anonymous>.<anonymous> (KycProfileEditFormScreen.kt:467)"
            )
        }

        // A missing label gives an empty title; no icon or foreground colour is set.
        renderTitledItem(
            title = occupation.label ?: "",
            icon = null,
            foregroundColor = null,
            spacedBy = false,
            content = ComposableLambdas.rememberLambda(
                -65553574,
                true,
                OccupationDropDown(occupation, onSelected, formState),
                composer,
                54
            ),
            composer = composer,
            changed = 24576,
            composableOpCount = 14
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
