/*
 * Body of requestOtp, carrying only the number the OTP is asked for.
 */
package mm.cws.telenor.app.networkComplain.data.remote

import androidx.annotation.Keep

@Keep
data class NcOtpRequestBody(
    val otherNumber: String,
)
