/*
 * Adapts a family-size option click into the key-only callback the form expects. Invoking it
 * forwards option.key to onKeySelected and drops the option's display value.
 */
package unnamed

import kotlin.Unit
import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileEditConfigResponse

internal class FamilySizeOptionSelected(
    private val onKeySelected: (String) -> Unit
) : Function1<KycProfileEditConfigResponse.Fields.FamilySize.Option, Unit> {

    override fun invoke(option: KycProfileEditConfigResponse.Fields.FamilySize.Option) {
        onOptionSelected(option)
    }

    private fun onOptionSelected(option: KycProfileEditConfigResponse.Fields.FamilySize.Option) {
        onKeySelected(option.key)
    }
}
