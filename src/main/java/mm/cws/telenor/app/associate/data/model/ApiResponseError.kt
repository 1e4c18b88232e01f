/*
 * Error section of associate responses; message itself may be null.
 */
package mm.cws.telenor.app.associate.data.model

import androidx.annotation.Keep

@Keep
data class ApiResponseError(
    val message: String?,
)
