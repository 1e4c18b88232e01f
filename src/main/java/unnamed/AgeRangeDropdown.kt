/*
 * Draws the age range dropdown inside a form row. It finds the option whose key matches the form
 * state's ageRangeKey to get the text to show, and passes every option to dropDownWithKey. A
 * picked option is reported through onSelect as its key. The selection callback is an
 * AgeRangeOptionSelectCallback kept in the source's remembered slot, so later runs reuse it while
 * onSelect stays the same.
 */
package unnamed

import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileEditConfigResponse

internal class AgeRangeDropdown(
    private val range: KycProfileEditConfigResponse.Fields.AgeRange,
    private val onSelect: (String) -> Unit,
    private val state: KycEditFormState,
) : Function2<ItemSource, Int, Unit> {
    override fun invoke(
        source: ItemSource,
        i: Int,
    ) {
        // Returns early with the earlier output only when the masked bits of i equal 2 and
        // source.skipping() is true.
        if (i and 0b1011 == 2 && source.skipping()) {
            source.skipToGroupEnd()
            return
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-371455916, i, -1, "mm.cws.telenor.app.features.kyc.editKyc.editProfile.KycProfileEditFormScreenImpl.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (KycProfileEditFormScreen.kt:259)")
        }

        val selectedKey = state.ageRangeKey
        // Null options, no option with the selected key, or a null value all give an empty string.
        // For example, options [("a","18-24")] with key "a" show "18-24", and key "b" shows
        // nothing.
        val displayValue =
            range.options
                ?.toList()
                ?.firstOrNull { it.key == selectedKey }
                ?.value
                .orEmpty()
        val options = range.options.orEmpty().toList()

        // The selection callback is kept across recompositions until onSelect changes
        source.startReplaceGroup(1933079770)
        val changed = source.changed(onSelect)
        var remembered = source.rememberedValue()
        // Empty marks a slot that was never filled, so the first run always builds the callback.
        if (changed || remembered === ItemSource.Empty) {
            remembered = AgeRangeOptionSelectCallback(onSelect)
            source.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val onItemSelect = remembered as (KycProfileEditConfigResponse.Fields.AgeRange.Option) -> Unit
        source.endReplaceGroup()

        // The parameter named selectedKey receives the display text found above, not the key
        // itself.
        dropDownWithKey(
            selectedKey = displayValue,
            options = options,
            onItemSelect = onItemSelect,
            null,
            null,
            source,
            64,
            24,
        )

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}
