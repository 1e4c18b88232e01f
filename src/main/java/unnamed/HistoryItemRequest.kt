package unnamed

/** One row of spin_and_win_history: a won prize of a number, keyed by the server's id. */
data class HistoryItemRequest(
    val date: String,
    val epoch: Int?,
    val prizeName: String,
    val msisdn: String,
    val id: Int,
)
