package unnamed

import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.data.model.Data

/**
 * The defaults describe a load in progress, with no data or error yet.
 */
data class AllPacksState(
    val isLoading: Boolean = true,
    val data: Data? = null,
    val error: ApiError? = null
)
