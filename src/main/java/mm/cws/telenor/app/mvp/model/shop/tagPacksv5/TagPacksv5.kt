package mm.cws.telenor.app.mvp.model.shop.tagPacksv5

import mm.cws.telenor.app.mvp.model.shop.packv5.Mappings
import unnamed.JsonName

/**
 * mappings defaults to a new Mappings(), tags to empty; both nullable.
 */
data class TagPacksv5(
  @JsonName("mappings" ) val mappings : Mappings?   = Mappings(),
  @JsonName("tags"     ) val tags     : List<Tag>? = emptyList(),
)
