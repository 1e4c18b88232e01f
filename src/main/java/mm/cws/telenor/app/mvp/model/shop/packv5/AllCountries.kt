/*
 * Holds one country's id together with the pack strings that Gson reads for it.
 */
package mm.cws.telenor.app.mvp.model.shop.packv5

import com.google.gson.annotations.SerializedName

data class AllCountries(

    @SerializedName("countryId")
    val countryId: Int? = null,

    @SerializedName("packs")
    val packs: List<String>? = null
)
