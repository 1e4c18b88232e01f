/*
 * Flat reply with status, message and error but no typed payload.
 */
package mm.cws.telenor.app.associate.data.model

import androidx.annotation.Keep

@Keep
data class ApiStatusResponse(
    val status: String?,
    val message: String?,
    val errors: ApiResponseError?,
)
