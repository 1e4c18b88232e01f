package unnamed

/**
 * Every field is nullable, so callers must handle any value missing.
 */
data class SpinAndWinHistoryData(
    @mp7("date")
    val date: String?,
    @mp7("epoch")
    val epoch: Int?,
    @mp7("id")
    val id: Int?,
    @mp7("prizeName")
    val prizeName: String?
)
