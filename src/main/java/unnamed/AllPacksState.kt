/*
 * Immutable screen state for the pack list: it starts out loading, with no data and no error yet.
 */
package unnamed

import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.data.model.Data
import mm.cws.telenor.app.mvp.model.shop.packv5.PackRevampV5Data

data class AllPacksState(
    val isLoading: Boolean = true,
    val data: Data<PackRevampV5Data>? = null,
    val error: ApiError? = null
)
