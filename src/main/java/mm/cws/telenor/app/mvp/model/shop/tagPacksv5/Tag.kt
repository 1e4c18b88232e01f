/*
 * Groups Category entries under a tag with its id, slug and title, decoded by Gson.
 */
package mm.cws.telenor.app.mvp.model.shop.tagPacksv5

import com.google.gson.annotations.SerializedName

/**
 * Absent keys keep the defaults below, but JSON nulls still pass through as null.
 */
data class Tag (
  @SerializedName("categories"  ) val categories  : List<Category>? = emptyList(),
  @SerializedName("id"          ) val id          : Int?             = 0,
  @SerializedName("slug"        ) val slug        : String?          = "",
  @SerializedName("title"       ) val title       : String?          = "",
  @SerializedName("externalApi" ) val externalApi : Int?             = 0

)
