/*
 * Gson model for the attribute block of a buy-flexiplan reply: an Int consent-popup flag, request
 * id and type, resend interval and a nested Response.
 */
package mm.cws.telenor.app.mvp.model.flexiplan.buy_flexiplan

import com.google.gson.annotations.SerializedName

data class GiftAttribute(
    @SerializedName("isConsentPopup")
    var isConsentPopup: Int?=null,
    @SerializedName("requestId")
    var requestId: Int?=null,
    @SerializedName("requestType")
    var requestType: String?=null,
    @SerializedName("resendInterval")
    var resendInterval: Int?=null,
    @SerializedName("response")
    var response: Response?=null,
    @SerializedName("status")
    var status: Boolean?=null
)
