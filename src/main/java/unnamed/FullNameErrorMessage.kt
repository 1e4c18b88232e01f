/*
 * Computes the full name error text. Any character found in invalidNameCharacters() yields the
 * fallback message, and this check runs before the length check. Otherwise it returns
 * validateLength's result for the config's minLength and maxLength, where null means no error.
 */
package unnamed

import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileEditConfigResponse

internal class FullNameErrorMessage(
    private val state: KycEditFormState,
    private val fallback: String,
    private val name: KycProfileEditConfigResponse.Fields.FullName,
) : Function0<String?> {
    override fun invoke(): String? {
        if (state.fullName.any { it in invalidNameCharacters() }) {
            return fallback
        }
        return validateLength(
            state.fullName,
            name.minLength,
            name.maxLength,
        )
    }
}
