package mm.cws.telenor.app.data.model

import unnamed.JsonName

/**
 * errors stays an untyped map because its shape varies between responses.
 */
data class ApiResponse<T>(
    @JsonName("data")
    var data: Data<T>? = null,
    @JsonName("status")
    var status: String? = null,
    @JsonName("errors")
    var errors: Map<String, Any?>? = null
)
