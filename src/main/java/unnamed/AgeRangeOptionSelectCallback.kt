/*
 * Adapts onSelect to the dropdown's option callback by passing on only the chosen option's key, so
 * callers store keys rather than display values.
 */
package unnamed

import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileEditConfigResponse

internal class AgeRangeOptionSelectCallback(
    private val onSelect: (String) -> Unit,
) : Function1<KycProfileEditConfigResponse.Fields.AgeRange.Option, Unit> {
    override fun invoke(option: KycProfileEditConfigResponse.Fields.AgeRange.Option) {
        onSelect(option.key)
    }
}
