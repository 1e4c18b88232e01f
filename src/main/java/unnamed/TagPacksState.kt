package unnamed

import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.data.model.Data
import mm.cws.telenor.app.mvp.model.shop.tagPacksv5.TagPacksv5

/** The tag pages' packs (v5 tag/packs); the defaults describe a load in progress. */
data class TagPacksState(
    val isLoading: Boolean = true,
    val data: Data<TagPacksv5>? = null,
    val error: ApiError? = null
)
