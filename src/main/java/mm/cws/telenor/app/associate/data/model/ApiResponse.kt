/*
 * Generic associate envelope: status string, optional typed payload and optional error.
 */
package mm.cws.telenor.app.associate.data.model

import androidx.annotation.Keep

@Keep
data class ApiResponse<T>(
    val status: String?,
    val data: ApiResponseData<T>?,
    val errors: ApiResponseError?,
)
