package unnamed

import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.mvp.model.dashboard.NewYearFortunePopupData

/** The new year fortune popup's screen state: loading, the popup's data and the last error. */
data class FortuneState(
    val loading: Boolean = false,
    val data: NewYearFortunePopupData? = null,
    val error: ApiError? = null,
) {
    val isLoading: Boolean get() = loading
}
