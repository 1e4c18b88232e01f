/*
 * Binds a gender option to onSelect. Calling it passes the option's key, or null when the option
 * itself is null.
 */
package unnamed

import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileEditConfigResponse

internal class GenderOptionSelectAction(
    private val onSelect: (String?) -> Unit,
    private val option: KycProfileEditConfigResponse.Fields.Gender.Option?,
) : Function0<Unit> {
    override fun invoke() {
        onSelect(option?.key)
    }
}
