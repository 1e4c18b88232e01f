/*
 * Pairs a non-null list of recharge entries with an optional showDownloadButton flag that is
 * stored as an Int.
 */
package mm.cws.telenor.app.associate.data.model

data class RechargeHistory(
    val history: List<RechargeHistoryItem>,
    val showDownloadButton: Int?
)
