/*
 * Describes one recharge entry in which every field, amount and earning included, is nullable.
 */
package mm.cws.telenor.app.associate.data.model

data class RechargeHistoryItem(
    val amount: Int?,
    val earning: Int?,
    val recharge_msisdn: String?,
    val updated_at: String?
)
