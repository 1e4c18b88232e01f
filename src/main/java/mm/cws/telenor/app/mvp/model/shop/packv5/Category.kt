/*
 * Describes a shop category that Gson reads from JSON, with further Category objects under
 * subCategories so that categories form a tree. Each category carries pack strings, Images
 * entries, country data through Countries, and an optional NoPackFoundLink.
 */
package mm.cws.telenor.app.mvp.model.shop.packv5

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; fields missing
 * from the JSON keep these defaults, and countries starts as an empty Countries.
 */
data class Category(

    @SerializedName("clevertapEventName")
    val clevertapEventName: String? = "",

    @SerializedName("externalApi")
    val externalApi: Int? = null,

    @SerializedName("icon")
    val icon: Int? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("images")
    val images: List<Images?>? = emptyList(),

    @SerializedName("isDefault")
    val isDefault: Int? = null,

    @SerializedName("packs")
    val packs: List<String>? = emptyList(),

    @SerializedName("subCategories")
    val subCategories: List<Category>? = emptyList(),

    @SerializedName("countries")
    val countries: Countries = Countries(),

    @SerializedName("tab")
    val tab: String? = null,

    @SerializedName("title")
    val title: String? = "",

    @SerializedName("noPackFoundLink")
    val noPackFoundLink: NoPackFoundLink? = null

)
