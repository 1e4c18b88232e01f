/*
 * Renders the age range row of a lazy list. renderTitledItem draws the config label, or an empty
 * string when the label is null, and hosts an AgeRangeDropdown built from the same range, onSelect
 * and state. The error text is fixed to null and hasError to false, so this row never shows a
 * validation error.
 */
package unnamed

import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileEditConfigResponse

internal class AgeRangeItem(
    private val range: KycProfileEditConfigResponse.Fields.AgeRange,
    private val onSelect: (String) -> Unit,
    private val state: KycEditFormState,
) : Function3<LazyItemScope, ItemSource, Int, Unit> {
    override fun invoke(
        item: LazyItemScope,
        source: ItemSource,
        i: Int,
    ) {
        // Skips the row and keeps its earlier output only when the masked bits of i equal 0b10000
        // and source.skipping() is true.
        if (i and 0b1010001 == 0b10000 && source.skipping()) {
            source.skipToGroupEnd()
            return
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-948990588, i, -1, "mm.cws.telenor.app.features.kyc.editKyc.editProfile.KycProfileEditFormScreenImpl.<anonymous>.<anonymous>.<anonymous>.<anonymous> (KycProfileEditFormScreen.kt:256)")
        }

        renderTitledItem(
            label = range.label.orEmpty(),
            null,
            errorMessage = null,
            hasError = false,
            content =
                ComposableLambdaKt.composableLambda(
                    -371455916,
                    true,
                    AgeRangeDropdown(
                        range = range,
                        onSelect = onSelect,
                        state = state,
                    ),
                    source,
                    54,
                ),
            source,
            24576,
            14,
        )

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}
