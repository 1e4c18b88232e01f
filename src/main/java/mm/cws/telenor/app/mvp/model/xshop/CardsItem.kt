package mm.cws.telenor.app.mvp.model.xshop

import unnamed.JsonName

/**
 * Each field is null when its JSON key is missing.
 */
data class CardsItem(
    @JsonName("featured")
    val featured: Int? = null,
    @JsonName("data")
    val data: List<DataItem>? = null,
    @JsonName("title")
    val title: String? = null,
    @JsonName("type")
    val type: String? = null
)
