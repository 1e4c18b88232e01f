package mm.cws.telenor.app.associate.data.model

import unnamed.JsonName

/**
 * amount is required; paymentMethod defaults to null and maps to the payment_method key.
 */
data class LoadbalanceBody(val amount: Int, @JsonName("payment_method") val paymentMethod: String? = null)
