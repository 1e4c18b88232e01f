package unnamed

import mm.cws.telenor.app.data.model.ApiError

/** The spin-and-win dashboard's screen state (SpinAndWinViewModel). */
data class DashboardState(
    val isLoading: Boolean = false,
    val title: String? = null,
    val theme: Theme? = null,
    val campaign: SpinAndWinCampaignInfo? = null,
    val prizes: List<SpinAndWinPrize>? = null,
    val subtitle: String? = null,
    val spinCount: Int? = null,
    val maxSpinCount: Int? = null,
    val terms: TermsAndConditionState? = null,
    val bannerUrl: String? = null,
    val promo: String? = null,
    val popupInfo: SpinAndWinCampaignInfo? = null,
    val isError: Boolean = false,
    val error: ApiError? = null,
    val isSpinEnabled: Boolean = true,
    val spinChanceTitle: String? = null,
    val spinButtonTitle: String? = null,
    val historyTitle: String? = null,
    val repeatCount: Int? = null,
)
