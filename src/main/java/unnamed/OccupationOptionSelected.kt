/*
 * Converts an occupation option click into the key-only callback the form expects. Invoking it
 * hands option.key to onKeySelected and discards the display value.
 */
package unnamed

import kotlin.Unit
import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileEditConfigResponse

internal class OccupationOptionSelected(
    private val onKeySelected: (String) -> Unit
) : Function1<KycProfileEditConfigResponse.Fields.Occupation.Option, Unit> {

    override fun invoke(option: KycProfileEditConfigResponse.Fields.Occupation.Option) {
        onOptionSelected(option)
    }

    private fun onOptionSelected(option: KycProfileEditConfigResponse.Fields.Occupation.Option) {
        onKeySelected(option.key)
    }
}
