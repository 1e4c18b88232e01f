package unnamed

/** The lowest and highest ids of the prizes stored for a number (the history request's range). */
data class HistoryRange(val firstId: Int?, val lastId: Int?)
