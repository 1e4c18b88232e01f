package mm.cws.telenor.app.api.model.requestmodel.mytune

import unnamed.JsonName

/**
 * All three filters default to null, so any subset, or none, may be set.
 */
data class SearchReqModel(
    @JsonName("category")
    var category: String? = null,
    @JsonName("search")
    var search: String? = null,
    @JsonName("page")
    var page: Int? = null,
)
