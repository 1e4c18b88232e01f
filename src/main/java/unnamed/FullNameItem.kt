/*
 * Renders the full name row of a lazy list with a label, an error message and a FullNameTextField
 * as its content. The error is a derivedStateOf over FullNameErrorMessage, kept in the source's
 * remembered slot and rebuilt when the full name or the field config changes. The same State
 * object goes to the text field, so the row's message and the field's error flag read one value.
 */
package unnamed

import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileEditConfigResponse

internal class FullNameItem(
    private val state: KycEditFormState,
    private val name: KycProfileEditConfigResponse.Fields.FullName,
    private val onChange: (String) -> Unit,
) : Function3<LazyItemScope, ItemSource, Int, Unit> {
    override fun invoke(
        item: LazyItemScope,
        source: ItemSource,
        i: Int,
    ) {
        // Skips the row only when the masked bits of i equal 0b10000 and source.skipping() is
        // true.
        if (i and 0b1010001 == 0b10000 && source.skipping()) {
            source.skipToGroupEnd()
            return
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1892770345, i, -1, "mm.cws.telenor.app.features.kyc.editKyc.editProfile.KycProfileEditFormScreenImpl.<anonymous>.<anonymous>.<anonymous>.<anonymous> (KycProfileEditFormScreen.kt:217)")
        }

        // This text is also the error message shown when the name holds an invalid character.
        val placeholderText =
            StringResources.stringResource(StringResourceIds.please_add_character_only, source, 0)
        val fullName = state.fullName

        // The derived error state is kept across recompositions until the full name or field config changes
        source.startReplaceGroup(2100760050)
        val changed = source.changed(fullName) or source.changed(name)
        var remembered = source.rememberedValue()
        // Empty marks a slot that was never filled, so the first run always creates the derived
        // state.
        if (changed || remembered === ItemSource.Empty) {
            remembered = SnapshotStateKt.derivedStateOf(FullNameErrorMessage(state, placeholderText, name))
            source.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val error = remembered as State<String?>
        source.endReplaceGroup()

        // hasError is true exactly when the derived message is non-null, so the message and the
        // flag always agree.
        renderTitledItem(
            label = name.label.orEmpty(),
            null,
            errorMessage = currentError(error),
            hasError = currentError(error) != null,
            content =
                ComposableLambdaKt.composableLambda(
                    -1824662279,
                    true,
                    FullNameTextField(
                        state = state,
                        name = name,
                        onChange = onChange,
                        error = error,
                    ),
                    source,
                    54,
                ),
            source,
            24576,
            2,
        )

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }

    companion object {
        /**
         * Reading value gives the latest derived message; FullNameTextField reads the same State
         * for its isError flag.
         */
        fun currentError(state: State<String?>): String? = state.value
    }
}
