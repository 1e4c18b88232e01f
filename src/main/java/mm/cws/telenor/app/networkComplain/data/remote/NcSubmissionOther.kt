/*
 * Body for submitComplaint on behalf of another number; every field is a required String,
 * including otp and requestId.
 */
package mm.cws.telenor.app.networkComplain.data.remote

import androidx.annotation.Keep

@Keep
data class NcSubmissionOther(
    val otherNumber: String,
    val complainType: String,
    val subOption: String,
    val subArea: String,
    val issueDateAndTime: String,
    val state: String,
    val division: String,
    val visibleNetworkSign: String,
    val indoorOrOutdoor: String,
    val otp: String,
    val requestId: String,
)
