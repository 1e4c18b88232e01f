/*
 * Gson-mapped lookup lists for countries, packs and category icons; a missing key leaves an empty
 * list, but an explicit JSON null still gives null.
 */
package mm.cws.telenor.app.mvp.model.shop.packv5

import com.google.gson.annotations.SerializedName

data class Mappings(
    @SerializedName("allCountries") val allCountries: List<AllCountryMapping>? = emptyList(),
    @SerializedName("allPacks") val allPacks: List<PackData>? = emptyList(),
    @SerializedName("categoryIcons") val categoryIcons: List<CategoryIcon>? = emptyList()
)
