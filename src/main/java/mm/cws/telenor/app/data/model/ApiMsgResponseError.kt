package mm.cws.telenor.app.data.model

import unnamed.Expose
import unnamed.JsonName

/**
 * Matches errors.message.response, which toApiError lifts into the common ApiError shape.
 */
data class ApiMsgResponseError(
    @Expose
    @JsonName("status")
    val status: String? = null,
    @Expose
    @JsonName("errors")
    val errors: Errors? = null
) {

    data class Errors(
        @Expose
        @JsonName("message")
        val message: Message?
    ) {
        data class Message(
            @Expose
            @JsonName("response")
            val response: Response? = null
        ) {
            data class Response(
                @Expose
                @JsonName("title")
                val title: String? = null,
                @Expose
                @JsonName("message")
                val message: String? = null
            )
        }
    }

    /**
     * Missing levels give a null title and message rather than failing.
     */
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
