/*
 * Holds the title and message nested in RemoteNcOtp; Gson matches JSON keys to these property
 * names.
 */
package mm.cws.telenor.app.networkComplain.data.remote

import androidx.annotation.Keep

@Keep
data class RemoteNcOtpResponse(
    val title : String?,
    val message: String
)
