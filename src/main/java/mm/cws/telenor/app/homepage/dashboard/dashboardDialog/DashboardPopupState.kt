/*
 * A closed set of home-screen popup states. The eight states without a payload are singleton
 * objects, and the four that need data are data classes wrapping the response or data their popup
 * renders. Because the class is sealed, a when over it can be exhaustive, and adding a state makes
 * every such when handle it.
 */
package mm.cws.telenor.app.homepage.dashboard.dashboardDialog

import mm.cws.telenor.app.api.model.responsemodel.dashboard.DashboardPopupResponse
import mm.cws.telenor.app.mvp.model.dashboard.NewYearFortunePopupData
import unnamed.FifaWorldCupPopupData

/** The home popup that DashboardPopupViewModel has current, one per key of its popup order. */
sealed class DashboardPopupState {
    object ReferralPopupState : DashboardPopupState()
    object OnboardingPopupState : DashboardPopupState()
    object NavigationJourneyState : DashboardPopupState()
    object NotificationPermissionState : DashboardPopupState()
    object CheckinPopupState : DashboardPopupState()
    object LocationConsentState : DashboardPopupState()
    object PointSystemState : DashboardPopupState()
    object SuspendState : DashboardPopupState()
    /**
     * Data classes compare by payload, so two states wrapping equal responses are equal and can be
     * treated as the same popup.
     */
    data class AdvertisementPopupState(val response: DashboardPopupResponse.AdvertisementPopupResponse) : DashboardPopupState()
    data class DynamicNotificationState(val data: DashboardPopupResponse.DynamicNotificationResponse) : DashboardPopupState()
    data class NewYearFortuneState(val data: NewYearFortunePopupData) : DashboardPopupState()
    data class FifaWorldCupState(val data: FifaWorldCupPopupData) : DashboardPopupState()
}
