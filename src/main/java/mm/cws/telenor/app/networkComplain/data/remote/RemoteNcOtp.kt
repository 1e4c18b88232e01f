/*
 * Holds the OTP request reply that Gson parses, including the resend interval, request id, status
 * and a nested title and message; @Keep stops shrinking from removing or renaming its members.
 */
package mm.cws.telenor.app.networkComplain.data.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RemoteNcOtp(
    @field:SerializedName("resendInterval")
    val resendInterval: Int? = null,
    @field:SerializedName("requestType")
    val requestType: String? = null,
    @field:SerializedName("requestId")
    val requestId: Int? = null,
    @field:SerializedName("message")
    val message: String? = null,
    @field:SerializedName("status")
    val status: Boolean? = null,
    @field:SerializedName("response")
    val response: RemoteNcOtpResponse? = null
)
