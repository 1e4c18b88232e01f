/*
 * Fills the family-size row with a drop-down bound to the form state. It finds the display value
 * of the option whose key equals formState.familySizeKey, hands the whole option list to
 * dropDownWithKey, and wraps onSelected in a remembered FamilySizeOptionSelected so that a picked
 * option's key flows back to the caller. FamilySizeItem supplies this content, and
 * MonthlyIncomeDropDown and OccupationDropDown follow the same steps for their own fields.
 */
package unnamed

import kotlin.Unit
import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileEditConfigResponse

internal class FamilySizeDropDown(
    private val familySize: KycProfileEditConfigResponse.Fields.FamilySize,
    private val onSelected: (String) -> Unit,
    private val formState: KycEditFormState
) : Function2<ItemSource, Int, Unit> {

    override fun invoke(composer: ItemSource, dirty: Int) {
        if ((dirty and 0xb) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return
        }

        if (isTraceInProgress()) {
            traceEventStart(
                1292504454,
                dirty,
                -1,
                "mm.cws.telenor.app.features.kyc.editKyc.editProfile.KycProfileEditFormScreenImpl.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (KycProfileEditFormScreen.kt:451)"
            )
        }

        // Yields an empty string when options is null or no option carries the current key; with
        // duplicate keys the first match in list order wins.
        val currentValue = familySize.options?.toList()?.find { 
            it.key == formState.familySizeKey 
        }?.value ?: ""

        // A null option list becomes an empty list, so the drop-down still renders, just with no
        // entries.
        val options = (familySize.options ?: emptyList()).toList()

        // The option callback is remembered and only rebuilt when onSelected changes
        composer.startReplaceGroup(1933351612)
        val callbackChanged = composer.changed(onSelected)
        var remembered = composer.rememberedValue()
        // A wrapper is also built on first composition, while the slot still holds the
        // ItemSource.empty sentinel.
        if (callbackChanged || remembered === ItemSource.empty) {
            remembered = FamilySizeOptionSelected(onSelected)
            composer.updateRememberedValue(remembered)
        }
        // The cast holds because this replace group only ever stores a FamilySizeOptionSelected.
        val onOptionSelected = remembered as (KycProfileEditConfigResponse.Fields.FamilySize.Option) -> Unit
        composer.endReplaceGroup()

        // Receives the current display value, the options and the key-forwarding callback; the
        // other arguments are null or fixed flags.
        dropDownWithKey(
            currentValue,
            options,
            onOptionSelected,
            null,
            null,
            composer,
            64,
            24
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
