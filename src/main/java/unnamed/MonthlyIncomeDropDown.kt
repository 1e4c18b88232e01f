/*
 * Fills the monthly-income row with a drop-down tied to the form state. It shows the value of the
 * option whose key equals formState.monthlyIncomeKey, gives dropDownWithKey the full option list,
 * and wraps onSelected in a remembered MonthlyIncomeOptionSelected so that a chosen option's key
 * returns to the caller. It is used as the body that MonthlyIncomeItem supplies to its titled row.
 */
package unnamed

import kotlin.Unit
import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileEditConfigResponse

internal class MonthlyIncomeDropDown(
    private val income: KycProfileEditConfigResponse.Fields.MonthlyIncome,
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
                -1656025232,
                dirty,
                -1,
                "mm.cws.telenor.app.features.kyc.editKyc.editProfile.KycProfileEditFormScreenImpl.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (KycProfileEditFormScreen.kt:489)"
            )
        }

        // An empty string is shown when options is null or no key matches; if keys repeat, the
        // first match in list order is used.
        val currentValue = income.options?.toList()?.find { 
            it.key == formState.monthlyIncomeKey 
        }?.value ?: ""

        // A null list is replaced by an empty one, so the drop-down renders with no entries
        // instead of failing.
        val options = (income.options ?: emptyList()).toList()

        // The option callback is remembered and only rebuilt when onSelected changes
        composer.startReplaceGroup(1933401471)
        val callbackChanged = composer.changed(onSelected)
        var remembered = composer.rememberedValue()
        // Also builds the wrapper on first composition, while the slot still holds the
        // ItemSource.empty sentinel.
        if (callbackChanged || remembered === ItemSource.empty) {
            remembered = MonthlyIncomeOptionSelected(onSelected)
            composer.updateRememberedValue(remembered)
        }
        // Safe to cast because this replace group stores nothing but a
        // MonthlyIncomeOptionSelected.
        val onOptionSelected = remembered as (KycProfileEditConfigResponse.Fields.MonthlyIncome.Option) -> Unit
        composer.endReplaceGroup()

        // Gets the current display value, the options and the key callback; the remaining
        // arguments are null or fixed flags.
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
