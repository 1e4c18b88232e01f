package mm.cws.telenor.app.mvp.model.shop.packv5

import unnamed.JsonName

/**
 * Defaults give no categories and a Mappings whose three lists are empty.
 */
data class PackRevampV5Data(
    @JsonName("categories") val categories: List<Category>? = emptyList(),
    @JsonName("mappings") val mappings: Mappings? = Mappings()
)
