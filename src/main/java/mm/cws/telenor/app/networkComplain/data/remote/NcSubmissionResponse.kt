/*
 * Title and message returned inside ApiResponse after a complaint submission.
 */
package mm.cws.telenor.app.networkComplain.data.remote

import androidx.annotation.Keep

@Keep
data class NcSubmissionResponse(
    val title: String,
    val message: String,
)
