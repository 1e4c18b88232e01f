/*
 * Turns failed network calls and error JSON into ApiError values. parseApiErrorFromException picks
 * a path by exception type and hands an HTTP error body to parseApiErrorFromErrorBody, which
 * extracts status and the errors map for parseApiError. That function chooses one of three JSON
 * shapes by the keys present, then re-serializes the map and decodes it into the matching model.
 * Failures end in either a fixed generic error or null.
 */
@file:JvmName("ApiErrorParserKt")

package mm.cws.telenor.app.data.model

import com.google.gson.Gson
import retrofit2.HttpException
import java.io.IOException

fun parseApiErrorFromException(e: Exception): ApiError? {
    return when (e) {
        is HttpException -> {
            try {
                // peek reads ahead without consuming the buffered body, so the error body stays
                // readable by anything that reads it later.
                val errorString = e.response()?.errorBody()?.source()?.peek()?.readUtf8()
                parseApiErrorFromErrorBody(errorString)
            } catch (e: Exception) {
                genericError()
            }
        }

        is IOException -> {
            // Connection-level failures get the same generic error as an unreadable HTTP body,
            // while other exception types yield null.
            genericError()
        }

        else -> null
    }
}

fun parseApiErrorFromErrorBody(errorBody: String?): ApiError? {
    if (errorBody.isNullOrEmpty()) return null
    try {
        val mapErrorBody = Gson().fromJson(errorBody, Map::class.java) as? Map<*, *>
        val errorMap = (mapErrorBody?.get("errors") as? Map<String, Any?>)
        val status = mapErrorBody?.get("status") as? String
        return parseApiError(errorMap, status)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

fun parseApiError(errorMap: Map<String, Any?>?, status: String? = null): ApiError? {
    if (errorMap == null) return null
    val gson = Gson()
    try {
        // A nested message map is checked before flat keys, and inside it response wins, so
        // {message:{response:{...}}} goes to ApiMsgResponseError even if title is also present.
        if (errorMap.containsKey("message") && errorMap["message"] is Map<*, *>) {
            val message = errorMap["message"] as? Map<String, Any?>

            val hasTitle = message?.containsKey("title") == true
            val hasMessage = message?.containsKey("message") == true

            val hasResponse = message?.containsKey("response") == true
            if (hasResponse) {
                return gson.fromJson(
                    gson.toJson(
                        mapOf(
                            "status" to status,
                            "errors" to errorMap
                        )
                    ), ApiMsgResponseError::class.java
                ).toApiError()
            } else if (hasTitle || hasMessage) {
                return gson.fromJson(
                    gson.toJson(
                        mapOf(
                            "status" to status,
                            "errors" to errorMap
                        )
                    ), ApiError::class.java
                )
            }
        } else if (errorMap.containsKey("title") || errorMap.containsKey("message")) {
            return gson.fromJson(
                gson.toJson(
                    mapOf(
                        "status" to status,
                        "errors" to errorMap
                    )
                ), ApiMsgError::class.java
            ).toApiError()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

private fun genericError(): ApiError {
    return ApiError(
        errors = Errors(message = Message("Failed", "Something went wrong"))
    )
}
