/*
 * A plain value holder with data-class equality; @Keep exempts it from code shrinking.
 */
package mm.cws.telenor.app.networkComplain.data.model

import androidx.annotation.Keep

@Keep
data class NcOtp(
    val message: String,
    val resendInterval: Int,
    val requestId: Int
)
