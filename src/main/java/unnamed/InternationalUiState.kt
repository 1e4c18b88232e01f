package unnamed

import androidx.compose.ui.text.input.TextFieldValue
import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.mvp.model.shop.packv5.NoPackFoundLink
import mm.cws.telenor.app.mvp.model.shop.packv5.PackData

/**
 * The international page's state: what InternationalViewModel writes (the sub-category tabs, the
 * chosen tab, its packs, popular and searched countries, the banner) and the names the screen reads
 * them by.
 */
data class InternationalUiState(
    val isLoading: Boolean = false,
    val error: ApiError? = null,
    val subCategories: List<CategoryItem> = emptyList(),
    val selectedTab: String? = null,
    val selectedTabType: Boolean = true,
    val packImages: EplImageItemViewData? = null,
    val tabs: List<InternationalTab> = emptyList(),
    val link: NoPackFoundLink? = null,
    val packs: List<PackData> = emptyList(),
    val offers: List<PackData> = emptyList(),
    val displayedCountries: List<CountryItem> = emptyList(),
    val popularCountries: List<CountryItem> = emptyList(),
    val tabCountries: List<CountryItem> = emptyList(),
    val isFetchingPacks: Boolean = false,
    val isSearchFocused: Boolean = false,
    val isSearchExpanded: Boolean = false,
    val searchText: TextFieldValue? = null,
    val quantities: Map<Int, Int?> = emptyMap(),
) {
    val categories: List<CategoryItem> get() = subCategories
    val selectedCategory: String? get() = selectedTab
    val isSearching: Boolean get() = isSearchExpanded
    val countries: List<Country> get() = displayedCountries
    val links: List<Country> get() = popularCountries
    val banner: EplImageItemViewData? get() = packImages
    val noPackFoundLink: NoPackFoundLink? get() = link
    val isLoadingPacks: Boolean get() = isFetchingPacks

    /** Nothing loaded yet: no tabs and no packs. */
    fun isEmpty(): Boolean = subCategories.isEmpty() && packs.isEmpty()
}

/** A sub-category tab of the international page and its no-pack link. */
data class InternationalTab(val tab: String?, val link: NoPackFoundLink?)

/** A sub-category chip: its tab (the id the page selects by), title and icon. */
data class CategoryItem(val id: String, val name: String, val imageUrl: mm.cws.telenor.app.data.model.ImageUrl?)

/** A banner image of a pack category and where it links to. */
data class EplImageItemViewData(val imageUrl: mm.cws.telenor.app.data.model.ImageUrl?, val link: String?, val linkInApp: Boolean?)

/** The countries the international page lists are the packs' country items. */
typealias Country = CountryItem
