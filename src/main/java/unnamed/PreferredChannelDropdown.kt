/*
 * Draws the preferred communication channel dropdown. It finds the option whose key matches the
 * form state's preferredCommChannelKey to get the text shown, and passes every option to
 * dropDownWithKey. A pick is reported through a ChannelOptionSelectCallback as the option's key.
 * That callback sits in the source's remembered slot and is rebuilt only when onSelect changes.
 */
package unnamed

import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileEditConfigResponse

internal class PreferredChannelDropdown(
    private val channel: KycProfileEditConfigResponse.Fields.PreferredCommunicationChannel,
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
            ComposerKt.traceEventStart(-57803161, i, -1, "mm.cws.telenor.app.features.kyc.editKyc.editProfile.KycProfileEditFormScreenImpl.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (KycProfileEditFormScreen.kt:508)")
        }

        val selectedKey = state.preferredCommChannelKey
        // Missing options, no matching key, or a null value all give an empty string. For example,
        // key "a" with options [("a","Email")] shows "Email", and key "x" shows nothing.
        val displayValue =
            channel.options
                ?.toList()
                ?.firstOrNull { it.key == selectedKey }
                ?.value
                .orEmpty()
        val options = channel.options.orEmpty().toList()

        // The selection callback is kept across recompositions until onSelect changes
        source.startReplaceGroup(1933428070)
        val changed = source.changed(onSelect)
        var remembered = source.rememberedValue()
        // Empty marks a slot that was not yet filled, so the first run always creates the
        // callback.
        if (changed || remembered === ItemSource.Empty) {
            remembered = ChannelOptionSelectCallback(onSelect)
            source.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val onItemSelect = remembered as (KycProfileEditConfigResponse.Fields.PreferredCommunicationChannel.Option) -> Unit
        source.endReplaceGroup()

        // The parameter named selectedKey is given the display text, not the stored key.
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
