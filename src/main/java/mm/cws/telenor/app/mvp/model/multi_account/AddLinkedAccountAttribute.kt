/*
 * Carries request details, a resend interval and a status flag for an add-linked-account reply;
 * every property stays null when its JSON key is absent.
 */
package mm.cws.telenor.app.mvp.model.multi_account

import com.google.gson.annotations.SerializedName

data class AddLinkedAccountAttribute (
        @SerializedName("requestId")
    var requestId: Int ? = null,
        @SerializedName("requestType")
    var requestType: String? = null,
        @SerializedName("resendInterval")
    var resendInterval: Int? = null,
        @SerializedName("response")
    var response: Response? = null,
        @SerializedName("status")
    var status: Boolean? = null
)
