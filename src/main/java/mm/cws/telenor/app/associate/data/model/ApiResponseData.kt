/*
 * Payload wrapper holding a type tag, response language and typed attribute.
 */
package mm.cws.telenor.app.associate.data.model

import androidx.annotation.Keep

@Keep
data class ApiResponseData<T>(
    val type: String?,
    val responseLanguage: String?,
    val attribute: T?,
)
