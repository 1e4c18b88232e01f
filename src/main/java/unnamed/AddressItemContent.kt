package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileEditConfigResponse

// Address row
internal class AddressItemContent(
    private val formState: KycEditFormState,
    private val address: KycProfileEditConfigResponse.Fields.Address,
    private val onValueChange: (String) -> Unit,
) {
    // Create content
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Validate length
        val lengthError =
            formState.address.validateLength(address.minLength, address.maxLength)
        // Render item
        renderTitledItem(
            text = address.label.orEmpty(),
            error = lengthError,
            isError = lengthError != null,
            content = {
                AddressFieldContent(formState, address, onValueChange, lengthError)()
            })
    }
}
