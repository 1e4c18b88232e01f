/*
 * Gson request body whose category, search text and page number are each optional, null unless
 * set.
 */
package mm.cws.telenor.app.api.model.requestmodel.mytune

import com.google.gson.annotations.SerializedName

data class SearchReqModel(
    @SerializedName("category")
    var category: String? = null,
    @SerializedName("search")
    var search: String? = null,
    @SerializedName("page")
    var page: Int? = null,
)
