package mm.cws.telenor.app.networkComplain.data.remote

import androidx.annotation.Keep
import unnamed.JsonName

/**
 * Every field defaults to null, so any key may be missing from the payload.
 */
@Keep
data class RemoteNcOtp(
    @field:JsonName("resendInterval")
    val resendInterval: Int? = null,
    @field:JsonName("requestType")
    val requestType: String? = null,
    @field:JsonName("requestId")
    val requestId: Int? = null,
    @field:JsonName("message")
    val message: String? = null,
    @field:JsonName("status")
    val status: Boolean? = null,
    @field:JsonName("response")
    val response: RemoteNcOtpResponse? = null
)
