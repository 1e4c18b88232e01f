/*
 * Draws the full name text field inside the titled row. It shows the form state's fullName and
 * marks the field as in error whenever the shared error State holds a message. Typed text goes
 * through a remembered FullNameChangeHandler, which strips leading spaces and caps the length
 * before calling onChange. The handler is rebuilt only when name or onChange changes.
 */
package unnamed

import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileEditConfigResponse

internal class FullNameTextField(
    private val state: KycEditFormState,
    private val name: KycProfileEditConfigResponse.Fields.FullName,
    private val onChange: (String) -> Unit,
    private val error: State<String?>,
) : Function2<ItemSource, Int, Unit> {
    override fun invoke(
        source: ItemSource,
        i: Int,
    ) {
        // Skips redrawing only when the masked bits of i equal 2 and source.skipping() is true.
        if (i and 0b1011 == 2 && source.skipping()) {
            source.skipToGroupEnd()
            return
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1824662279, i, -1, "mm.cws.telenor.app.features.kyc.editKyc.editProfile.KycProfileEditFormScreenImpl.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (KycProfileEditFormScreen.kt:237)")
        }

        val text = state.fullName

        // The change handler is kept across recompositions until name or onChange changes
        source.startReplaceGroup(1933044970)
        val changed = source.changed(name) or source.changed(onChange)
        var remembered = source.rememberedValue()
        if (changed || remembered === ItemSource.Empty) {
            remembered = FullNameChangeHandler(name, onChange)
            source.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val onTextChange = remembered as (String) -> Unit
        source.endReplaceGroup()

        // maxLength is left null here because the cap from the field config is applied in the
        // change handler.
        editText(
            text = text,
            onChange = onTextChange,
            editable = null,
            isError = FullNameItem.currentError(error) != null,
            0,
            maxLength = null,
            source,
            0,
            52,
        )

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}
