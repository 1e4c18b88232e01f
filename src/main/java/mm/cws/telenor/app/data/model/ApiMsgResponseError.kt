/*
 * Models errors shaped as errors.message.response holding title and message, and flattens them
 * into the common ApiError, which uses the package-level Errors and Message rather than these
 * nested types.
 */
package mm.cws.telenor.app.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiMsgResponseError(
    @Expose
    @SerializedName("status")
    val status: String? = null,
    @Expose
    @SerializedName("errors")
    val errors: Errors? = null
) {

    data class Errors(
        @Expose
        @SerializedName("message")
        val message: Message?
    ) {
        data class Message(
            @Expose
            @SerializedName("response")
            val response: Response? = null
        ) {
            data class Response(
                @Expose
                @SerializedName("title")
                val title: String? = null,
                @Expose
                @SerializedName("message")
                val message: String? = null
            )
        }
    }

    fun toApiError(): ApiError {
        return ApiError(
            status = status,
            errors = mm.cws.telenor.app.data.model.Errors(
                mm.cws.telenor.app.data.model.Message(
                    errors?.message?.response?.title,
                    errors?.message?.response?.message
                )
            )
        )
    }
}
