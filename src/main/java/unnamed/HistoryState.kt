package unnamed

import mm.cws.telenor.app.data.model.ApiError

/** The spin-and-win winning history's screen state. */
data class HistoryState(
    val history: List<HistoryItem2> = emptyList(),
    val isLoading: Boolean = false,
    val error: ApiError? = null,
)

/** A history row: the prize and the date it was won. */
data class HistoryItem2(val title: String, val subtitle: String)

object HistoryItemMapper {
    fun toHistoryItem(item: SpinAndWinHistoryData): HistoryItem2 =
        HistoryItem2(item.prizeName.orEmpty(), item.date.orEmpty())
}
