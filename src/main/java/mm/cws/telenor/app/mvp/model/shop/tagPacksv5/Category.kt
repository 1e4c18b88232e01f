/*
 * Describes one category of packs inside a Tag, mapped from JSON by Gson through the listed keys.
 */
package mm.cws.telenor.app.mvp.model.shop.tagPacksv5

import mm.cws.telenor.app.mvp.model.Image
import mm.cws.telenor.app.mvp.model.shop.packv5.PackData
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-arg constructor; missing keys keep
 * "", 0 or an empty list, while an explicit JSON null still leaves a field null.
 */
data class Category (
  @SerializedName("clevertapEventName") val clevertapEventName: String? = "",
  @SerializedName("externalApi"       ) val externalApi       : Int?    = 0,
  @SerializedName("icon"              ) val icon              : Int?    = 0,
  @SerializedName("id"                ) val id                : Int?    = 0,
  @SerializedName("images"            ) val images            : List<Image>? = emptyList(),
  @SerializedName("isDefault"         ) val isDefault         : Int?    = 0,
  @SerializedName("packs"             ) val packs             : List<PackData>? = emptyList(),
  @SerializedName("tab"               ) val tab               : String? = "",
  @SerializedName("title"             ) val title             : String? = "",


)
