package unnamed

import java.io.Serializable

/**
 * The gateway's answer for a payment, as its payment page returns it: status "A" is a paid
 * payment; message and reason say why one is not.
 */
data class TPayResponse(
    val status: String? = null,
    val message: String? = null,
    val reason: String? = null,
    val invoiceNo: String? = null,
    val amount: Int? = null,
) : Serializable
