package mm.cws.telenor.app.mvp.model.shop.packv5

import unnamed.JsonName

/**
 * The lists default to empty but stay nullable, so readers must still handle an explicit null.
 */
data class Mappings(
    @JsonName("allCountries") val allCountries: List<AllCountryMapping>? = emptyList(),
    @JsonName("allPacks") val allPacks: List<PackData>? = emptyList(),
    @JsonName("categoryIcons") val categoryIcons: List<CategoryIcon>? = emptyList()
)
