package unnamed

import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileEditConfigResponse

internal class FullNameChangeHandler(
    private val name: KycProfileEditConfigResponse.Fields.FullName,
    private val onChange: (String) -> Unit,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        // Trims leading spaces, then cuts it to maxLength when one is set. For example, maxLength 3
        // turns " abcd " into "abc".
        onChange(name.maxLength?.let { value.trimStart().take(it.toInt()) } ?: value.trimStart())
    }
}
