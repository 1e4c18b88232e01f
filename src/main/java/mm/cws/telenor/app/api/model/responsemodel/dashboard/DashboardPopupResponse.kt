package mm.cws.telenor.app.api.model.responsemodel.dashboard

import mm.cws.telenor.app.data.model.ImageUrl
import mm.cws.telenor.app.mvp.model.common.AtomLink
import mm.cws.telenor.app.mvp.model.dashboard.NewYearFortunePopupData
import mm.cws.telenor.app.mvp.model.dashboard.dynamic_notification.DynamicNoti
import unnamed.FifaWorldCupPopupData
import unnamed.JsonName

data class DashboardPopupResponse(
    @field:JsonName("advertisementPopup") val advertisementPopup: AdvertisementPopupResponse?=null,
    @field:JsonName("checkinPopup") val checkinPopup: Int?=null,
    @field:JsonName("dynamicNotification") val dynamicNotification: DynamicNotificationResponse?=null,
    @field:JsonName("locationConsentPopup") val locationConsentPopup: String?=null,
    @field:JsonName("newYearFortunePopup") val newYearFortunePopup: NewYearFortunePopupData?=null,
    @field:JsonName("priority") val priority: List<String>?=null,
    @field:JsonName("specialAppChurnInfo") val specialAppChurnInfo: SpecialAppChurnInfoResponse?=null,
    @field:JsonName("fifaWorldCup") val fifaWorldCupPopupData: FifaWorldCupPopupData?=null
) {

    /**
     * Nested classes give their fields no defaults, so building one in code needs every argument
     * passed, even if only as null.
     */
    data class AdvertisementPopupResponse(
        @field:JsonName("countdown") val countdown: Countdown?,
        @field:JsonName("image") val image: ImageUrl?,
        @field:JsonName("link") val link: AtomLink?
    ) {
        data class Countdown(
            @field:JsonName("countdownButtonText") val countdownButtonText: String?,
            @field:JsonName("countdownText") val countdownText: String?,
            @field:JsonName("time") val time: Int?
        )
    }

    data class DynamicNotificationResponse(
        @field:JsonName("appOpenPopUpTimer") val appOpenPopUpTimer: Int?,
        @field:JsonName("interval") val interval: Int?,
        @field:JsonName("notifications") val notifications: List<DynamicNoti>?
    )

    data class SpecialAppChurnInfoResponse(
        @field:JsonName("image") val image: ImageUrl?,
        @field:JsonName("offerId") val offerId: String?,
        @field:JsonName("type") val type: String?
    )
}
