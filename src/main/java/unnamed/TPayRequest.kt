/*
 * Immutable request data for a TPay service call: amounts, numbers, eload details and four
 * reference strings.
 */
package unnamed

data class TPayRequest(
    val service: TPayService,
    val transactionCode: String,
    val amount: Int,
    val description: String,
    val msisdn: String,
    val eloadMsisdn: String,
    val eloadAmount: Int,
    val eloadType: Int,
    val ref1: String,
    val ref2: String,
    val ref3: String,
    val ref4: String
)
