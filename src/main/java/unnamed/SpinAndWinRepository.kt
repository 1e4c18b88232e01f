package unnamed

import kotlinx.coroutines.flow.Flow

/** The spin-and-win data: the dashboard, a draw and the winning history (server and device). */
interface SpinAndWinRepository {
    fun observeHistory(): Flow<List<SpinAndWinHistoryData>>
    suspend fun fetchDraw(): ApiResult<SpinAndWinDrawModel?>
    suspend fun fetchHistoryRange(): HistoryRange?
    suspend fun updateHistoryOrder(order: Int)
    suspend fun fetchDashboard(): ApiResult<SpinAndWinDashboardModel?>
    suspend fun fetchSpinAndWinHistory(pageNo: Int, size: Int): ApiResult<SpinAndWinHistoryModel?>
    suspend fun saveHistoryItems(list: List<SpinAndWinHistoryData>)
}
