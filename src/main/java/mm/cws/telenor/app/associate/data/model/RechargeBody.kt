/*
 * Carries a recharge request with a target number, an amount and an mpin, none of which may be
 * null.
 */
package mm.cws.telenor.app.associate.data.model

data class RechargeBody(
    val recharge_msisdn: String,
    val amount: Int,
    val mpin: String
)
