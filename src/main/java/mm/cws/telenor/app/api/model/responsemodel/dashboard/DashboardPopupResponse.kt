/*
 * Holds the dashboard popup payload as Gson-mapped data classes, one nested class per popup kind
 * that has structured data. Each field is nullable, so a key missing from the JSON leaves that
 * field null.
 */
package mm.cws.telenor.app.api.model.responsemodel.dashboard

import mm.cws.telenor.app.data.model.ImageUrl
import mm.cws.telenor.app.mvp.model.common.AtomLink
import mm.cws.telenor.app.mvp.model.dashboard.NewYearFortunePopupData
import mm.cws.telenor.app.mvp.model.dashboard.dynamic_notification.DynamicNoti
import unnamed.FifaWorldCupPopupData
import com.google.gson.annotations.SerializedName

data class DashboardPopupResponse(
    @field:SerializedName("advertisementPopup") val advertisementPopup: AdvertisementPopupResponse?=null,
    @field:SerializedName("checkinPopup") val checkinPopup: Int?=null,
    @field:SerializedName("dynamicNotification") val dynamicNotification: DynamicNotificationResponse?=null,
    @field:SerializedName("locationConsentPopup") val locationConsentPopup: String?=null,
    @field:SerializedName("newYearFortunePopup") val newYearFortunePopup: NewYearFortunePopupData?=null,
    @field:SerializedName("priority") val priority: List<String>?=null,
    @field:SerializedName("specialAppChurnInfo") val specialAppChurnInfo: SpecialAppChurnInfoResponse?=null,
    @field:SerializedName("fifaWorldCup") val fifaWorldCupPopupData: FifaWorldCupPopupData?=null
) {

    /**
     * Countdown, image and link are each optional, so callers must null-check them before showing
     * the popup.
     */
    data class AdvertisementPopupResponse(
        @field:SerializedName("countdown") val countdown: Countdown?,
        @field:SerializedName("image") val image: ImageUrl?,
        @field:SerializedName("link") val link: AtomLink?
    ) {
        /**
         * Button text, label text and the time value arrive together under the "countdown" key.
         */
        data class Countdown(
            @field:SerializedName("countdownButtonText") val countdownButtonText: String?,
            @field:SerializedName("countdownText") val countdownText: String?,
            @field:SerializedName("time") val time: Int?
        )
    }

    /**
     * Both timer values are read as whole numbers, and the notifications list may be null rather
     * than empty.
     */
    data class DynamicNotificationResponse(
        @field:SerializedName("appOpenPopUpTimer") val appOpenPopUpTimer: Int?,
        @field:SerializedName("interval") val interval: Int?,
        @field:SerializedName("notifications") val notifications: List<DynamicNoti>?
    )

    /**
     * offerId and type are plain strings kept exactly as the server sends them.
     */
    data class SpecialAppChurnInfoResponse(
        @field:SerializedName("image") val image: ImageUrl?,
        @field:SerializedName("offerId") val offerId: String?,
        @field:SerializedName("type") val type: String?
    )
}
