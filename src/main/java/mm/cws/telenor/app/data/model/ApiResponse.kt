/*
 * Response envelope holding typed data, a status, and errors kept as an untyped map for later
 * parsing.
 */
package mm.cws.telenor.app.data.model

import com.google.gson.annotations.SerializedName

data class ApiResponse<T>(
    @SerializedName("data")
    var data: Data<T>? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("errors")
    var errors: Map<String, Any?>? = null
)
