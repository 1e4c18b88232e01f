package mm.cws.telenor.app.mvp.model.shop.tagPacksv5

import unnamed.JsonName

/**
 * Same defaults as Category: empty or zero, but null still possible.
 */
data class Tag (
  @JsonName("categories"  ) val categories  : List<Category>? = emptyList(),
  @JsonName("id"          ) val id          : Int?             = 0,
  @JsonName("slug"        ) val slug        : String?          = "",
  @JsonName("title"       ) val title       : String?          = "",
  @JsonName("externalApi" ) val externalApi : Int?             = 0

)
