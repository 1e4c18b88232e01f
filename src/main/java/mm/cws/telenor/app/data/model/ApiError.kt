/*
 * Models an API failure as a status plus nested errors; message and title read errors.message and
 * give null when any level is missing.
 */
package mm.cws.telenor.app.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiError(
    @Expose
    @SerializedName("status")
    val status: String? = null,
    @Expose
    @SerializedName("errors")
    val errors: Errors? = null,

    @Expose(deserialize = false, serialize = false)
    var code: Int? = null,

    @Expose(deserialize = false, serialize = false)
    var requestId: String? = null
) {
    val message: String?
        get() = errors?.message?.message

    val title: String?
        get() = errors?.message?.title
}
