/*
 * Renders the preferred channel row of a lazy list. renderTitledItem draws the config label, or an
 * empty string when the label is null, and hosts a PreferredChannelDropdown built from the same
 * channel, onSelect and state. The error text is null and hasError is false, so the row never
 * shows a validation message.
 */
package unnamed

import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileEditConfigResponse

internal class PreferredChannelItem(
    private val channel: KycProfileEditConfigResponse.Fields.PreferredCommunicationChannel,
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
            ComposerKt.traceEventStart(-942899305, i, -1, "mm.cws.telenor.app.features.kyc.editKyc.editProfile.KycProfileEditFormScreenImpl.<anonymous>.<anonymous>.<anonymous>.<anonymous> (KycProfileEditFormScreen.kt:505)")
        }

        renderTitledItem(
            label = channel.label.orEmpty(),
            null,
            errorMessage = null,
            hasError = false,
            content =
                ComposableLambdaKt.composableLambda(
                    -57803161,
                    true,
                    PreferredChannelDropdown(
                        channel = channel,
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
