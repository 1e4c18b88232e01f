package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Attribute of GET v3/{lang}/usage-history (ShopApiService.fetchHistory): the countries of the
 * requested tab, which the international packs screen lists.
 */
data class UsageHistory(
    @SerializedName("tags") val tags: List<CountryItem>? = null,
)
