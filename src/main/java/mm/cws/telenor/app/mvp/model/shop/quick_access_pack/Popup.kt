package mm.cws.telenor.app.mvp.model.shop.quick_access_pack

import mm.cws.telenor.app.data.model.ImageUrl
import unnamed.JsonName

/**
 * Every field defaults to null; callers must check each before use.
 */
data class Popup (
  @JsonName("image"      ) val image      : ImageUrl? = null,
  @JsonName("background" ) val background : ImageUrl? = null,
  @JsonName("subtitle"   ) val subtitle   : String?   = null,
  @JsonName("title"      ) val title      : String?   = null
)
