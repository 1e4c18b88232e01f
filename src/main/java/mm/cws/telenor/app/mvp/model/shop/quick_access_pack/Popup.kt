/*
 * Gson-mapped popup content whose image, background, subtitle and title each stay null when the
 * JSON omits them or sends null.
 */
package mm.cws.telenor.app.mvp.model.shop.quick_access_pack

import mm.cws.telenor.app.data.model.ImageUrl
import com.google.gson.annotations.SerializedName

data class Popup (
  @SerializedName("image"      ) val image      : ImageUrl? = null,
  @SerializedName("background" ) val background : ImageUrl? = null,
  @SerializedName("subtitle"   ) val subtitle   : String?   = null,
  @SerializedName("title"      ) val title      : String?   = null
)
