/*
 * Renders the form's submit button as a lazy list item, labelled with the next string resource.
 * The click goes through a remembered ClickUnlessDisabled, so while disabled is true a press does
 * nothing instead of calling onClick.
 */
package unnamed

import mm.cws.telenor.app.composeCommon.AtomButton

internal class SubmitButtonItem(
    private val disabled: Boolean,
    private val onClick: () -> Unit,
) : Function3<LazyItemScope, ItemSource, Int, Unit> {
    override fun invoke(
        item: LazyItemScope,
        source: ItemSource,
        i: Int,
    ) {
        // Skips only when the masked bits of i equal 0b10000 and source.skipping() is true.
        if (i and 0b1010001 == 0b10000 && source.skipping()) {
            source.skipToGroupEnd()
            return
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-410168082, i, -1, "mm.cws.telenor.app.features.kyc.editKyc.editProfile.KycProfileEditFormScreenImpl.<anonymous>.<anonymous>.<anonymous> (KycProfileEditFormScreen.kt:523)")
        }

        val text = StringResources.stringResource(StringResourceIds.next, source, 0)
        val modifier = androidx.compose.foundation.layout.t.h(Modifier.Companion, 0.0f, 1, null)

        // The click handler is kept across recompositions until disabled or onClick changes
        source.startReplaceGroup(-69690960)
        // disabled must be a key because ClickUnlessDisabled copies it when it is built. Without
        // it, a button that becomes enabled after the first run would keep ignoring clicks.
        val changed = source.changed(disabled) or source.changed(onClick)
        var remembered = source.rememberedValue()
        if (changed || remembered === ItemSource.Empty) {
            remembered = ClickUnlessDisabled(disabled, onClick)
            source.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val onClickAction = remembered as () -> Unit
        source.endReplaceGroup()

        // The button is given onClickAction, not onClick, so the disabled check runs on every
        // press.
        AtomButton(
            modifier = modifier,
            text = text,
            onClick = onClickAction,
            null,
            null,
            false,
            false,
            false,
            0,
            0,
            0L,
            0L,
            0L,
            0L,
            0L,
            source,
            6,
            0,
            32760,
        )

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}
