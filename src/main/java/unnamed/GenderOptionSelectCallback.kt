package unnamed

import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileEditConfigResponse

/**
 * Calling it forwards the bound gender option's key to onSelect, or null when no option was bound;
 * it behaves like GenderOptionSelectAction.
 */
internal class GenderOptionSelectCallback(
    private val onSelect: (String?) -> Unit,
    private val option: KycProfileEditConfigResponse.Fields.Gender.Option?,
) : Function0<Unit> {
    override fun invoke() {
        onSelect(option?.key)
    }
}
