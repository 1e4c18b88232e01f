/*
 * Wraps the list of balance history entries as one object.
 */
package mm.cws.telenor.app.associate.data.model

data class BalanceHistory(
    val history: List<BalanceHistoryItem>,
)
