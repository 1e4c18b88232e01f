/*
 * Turns a drop-down option pick into a call to onSelect, passing only the option's key, so its
 * display value never reaches the caller.
 */
package unnamed

import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileEditConfigResponse

internal class NationalityOptionCallback(
    private val onSelect: (String?) -> Unit,
) : Function1<KycProfileEditConfigResponse.Fields.Nationality.Option, Unit> {
    override fun invoke(option: KycProfileEditConfigResponse.Fields.Nationality.Option) {
        onSelect(option.key)
    }
}
