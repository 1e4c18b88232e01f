/*
 * Renders the address text input from the form state's current address. It shows error styling
 * whenever a validation message is passed in, and sends each edit through an AddressValueCallback
 * before it reaches onValueChange.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileEditConfigResponse

// Address input
internal class AddressFieldContent(
    private val formState: KycEditFormState,
    private val address: KycProfileEditConfigResponse.Fields.Address,
    private val onValueChange: (String) -> Unit,
    private val validationError: String?,
) {
    // Create content
    @Composable
    operator fun invoke() {
        val value = formState.address
        // Keyed on address and onValueChange, so one callback instance survives recompositions and
        // is rebuilt only when either input changes.
        val cb = remember(address, onValueChange) {
            AddressValueCallback(address, onValueChange)
        }
        editText(
            fieldValue = value,
            onValueChange = cb,
            isError = validationError != null
        )
    }
}
