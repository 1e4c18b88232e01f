/*
 * Gson model for a wellness category: its name, numeric id, image pair and a list of partners.
 * Both the list and each of its entries may be null.
 */
package mm.cws.telenor.app.mvp.model.telenor_wellness

import com.google.gson.annotations.SerializedName

data class Partner(@field:SerializedName("catImage") var catImage: CatImage? = null, @field:SerializedName("catName") var catName: String? = null, @field:SerializedName("categoryId") var categoryId: Int? = null, @field:SerializedName("partner") var partner: List<PartnerX?>? = null)
