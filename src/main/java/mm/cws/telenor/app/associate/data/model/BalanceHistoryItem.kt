/*
 * One balance history entry; every field is nullable, so callers must handle nulls.
 */
package mm.cws.telenor.app.associate.data.model

data class BalanceHistoryItem(
        val total_amount: Int?,
        val discount: Int?,
        val paid_amount: Int?,
        val payment_method: String?,
        val updated_at: String?)
