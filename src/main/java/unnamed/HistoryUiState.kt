/*
 * Holds the immutable UI state for a history screen, defaulting to not loading on the WINNING tab,
 * with no histories and no alert.
 */
package unnamed

import mm.cws.telenor.app.game.united.data.model.Alert
import mm.cws.telenor.app.game.united.data.model.HistoryData

data class HistoryUiState(
    val isLoading: Boolean = false,
    val selectedTab: HistoryFilter = HistoryFilter.WINNING,
    val histories: List<HistoryData> = emptyList(),
    val alert: Alert? = null
)
