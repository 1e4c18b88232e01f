package unnamed

import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileEditConfigResponse

// Address value callback
internal class AddressValueCallback(
    private val address: KycProfileEditConfigResponse.Fields.Address,
    private val onValueChange: (String) -> Unit,
) : (String) -> Unit {
   // Handle text change
   override fun invoke(value: String) {
       // Trimming leading spaces comes before the length cap, so they never count toward maxLength.
       // For example, " abc " with 2 gives "ab". A null maxLength means no cap.
       val trimmed = value.trimStart()
       // Limit length
       val limited = address.maxLength?.let { trimmed.take(it) } ?: trimmed
       onValueChange(limited)
   }
}
