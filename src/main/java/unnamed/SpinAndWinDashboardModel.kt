package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Attribute of GET v1/{lang}/spin-and-win/dashboard; SpinAndWinViewModel copies each field into its
 * dashboard state (themeKey picks the Theme).
 */
data class SpinAndWinDashboardModel(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("themeKey") val themeKey: String? = null,
    @SerializedName("bannerUrl") val bannerUrl: String? = null,
    @SerializedName("campaign") val campaign: SpinAndWinCampaignInfo? = null,
    @SerializedName("prizes") val prizes: List<SpinAndWinPrize>? = null,
    @SerializedName("spinCount") val spinCount: Int? = null,
    @SerializedName("maxSpinCount") val maxSpinCount: Int? = null,
    @SerializedName("terms") val terms: TermsAndConditionState? = null,
    @SerializedName("promo") val promo: String? = null,
    @SerializedName("popupInfo") val popupInfo: SpinAndWinCampaignInfo? = null,
)
