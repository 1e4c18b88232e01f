package unnamed

/**
 * Attribute of GET v1/{lang}/fifa-world-cup/campaigns: the screen's title and its banners.
 */
data class FifaCampaigns(
    val title: String? = null,
    val items: List<FifaBannerImage>? = null
)
