package mm.cws.telenor.app.mvp.model.shop.tagPacksv5

import mm.cws.telenor.app.mvp.model.Image
import mm.cws.telenor.app.mvp.model.shop.packv5.PackData
import unnamed.JsonName

/**
 * Defaults are empty strings, zero and empty lists rather than null, yet every type stays
 * nullable, so an explicit null can still reach readers.
 */
data class Category (
  @JsonName("clevertapEventName") val clevertapEventName: String? = "",
  @JsonName("externalApi"       ) val externalApi       : Int?    = 0,
  @JsonName("icon"              ) val icon              : Int?    = 0,
  @JsonName("id"                ) val id                : Int?    = 0,
  @JsonName("images"            ) val images            : List<Image>? = emptyList(),
  @JsonName("isDefault"         ) val isDefault         : Int?    = 0,
  @JsonName("packs"             ) val packs             : List<PackData>? = emptyList(),
  @JsonName("tab"               ) val tab               : String? = "",
  @JsonName("title"             ) val title             : String? = "",


)
