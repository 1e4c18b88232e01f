package unnamed

import mm.cws.telenor.app.api.model.responsemodel.topupHistory.TopUpHistoryData

interface TopUpHistoryContract {
    /**
     * The number's top-ups, or the failure with the error to show.
     */
    suspend fun getTopUpHistory(): ApiResult<List<TopUpHistoryData>>
}
