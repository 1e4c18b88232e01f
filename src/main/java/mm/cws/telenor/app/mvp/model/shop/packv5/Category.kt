package mm.cws.telenor.app.mvp.model.shop.packv5

import unnamed.JsonName

/**
 * Categories nest through subCategories, which defaults to an empty list. Countries is non-null,
 * but its default Countries() holds null lists. Entries in images may be null.
 */
data class Category(

    @JsonName("clevertapEventName")
    val clevertapEventName: String? = "",

    @JsonName("externalApi")
    val externalApi: Int? = null,

    @JsonName("icon")
    val icon: Int? = null,

    @JsonName("id")
    val id: Int? = null,

    @JsonName("images")
    val images: List<Images?>? = emptyList(),

    @JsonName("isDefault")
    val isDefault: Int? = null,

    @JsonName("packs")
    val packs: List<String>? = emptyList(),

    @JsonName("subCategories")
    val subCategories: List<Category>? = emptyList(),

    @JsonName("countries")
    val countries: Countries = Countries(),

    @JsonName("tab")
    val tab: String? = null,

    @JsonName("title")
    val title: String? = "",

    @JsonName("noPackFoundLink")
    val noPackFoundLink: NoPackFoundLink? = null

)
