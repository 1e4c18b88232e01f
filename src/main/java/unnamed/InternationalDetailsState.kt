package unnamed

import mm.cws.telenor.app.mvp.model.shop.packv5.NoPackFoundLink
import mm.cws.telenor.app.mvp.model.shop.packv5.PackData

/**
 * The country page of the international packs: what InternationalDetailsViewModel writes (the
 * sub-category tab, its title, the countries, the chosen country and its packs, the no-pack link)
 * and the names the screen reads them by.
 */
data class InternationalDetailsState(
    val isLoading: Boolean = false,
    val tab: String = "",
    val title: String = "",
    val noPackFoundLink: NoPackFoundLink? = null,
    val allCountries: List<CountryItem> = emptyList(),
    val selectedCountry: CountryItem? = null,
    val packs: List<PackData> = emptyList(),
) {
    val countries: List<CountryItem> get() = allCountries
    val packType: String get() = tab
    val noPackLink: NoPackFoundLink? get() = noPackFoundLink
}
