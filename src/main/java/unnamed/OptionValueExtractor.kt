/*
 * Returns the value of an AgeRange option, or an empty string for any other object or a null
 * value.
 */
package unnamed

import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileEditConfigResponse

internal object OptionValueExtractor : Function1<Any, String> {
    override fun invoke(option: Any): String = (option as? KycProfileEditConfigResponse.Fields.AgeRange.Option)?.value ?: ""
}
