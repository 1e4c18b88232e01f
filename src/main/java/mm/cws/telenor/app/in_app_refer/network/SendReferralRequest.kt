package mm.cws.telenor.app.in_app_refer.network

import com.google.gson.annotations.SerializedName

/**
 * Both fields may be null; SerializedName sets each JSON key.
 */
data class SendReferralRequest(
    @SerializedName("code") private val code: String?,
    @SerializedName("msisdns") private val msisdns: List<String>?
)
