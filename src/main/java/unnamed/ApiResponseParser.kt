package unnamed

import com.google.gson.Gson

import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.data.model.ApiMsgError
import mm.cws.telenor.app.data.model.Errors
import mm.cws.telenor.app.data.model.Message
import mm.cws.telenor.app.data.model.toApiError

import mm.cws.telenor.app.data.model.parseApiErrorFromErrorBody

import org.json.JSONObject

import retrofit2.Response

fun String.parseApiError(jsonErrorString: String? = null): ApiError?{
    // The ApiError shape is tried first, then the ApiMsgError shape; a failure of both yields null
    // here.
    val apiError: ApiError? = try {
        Gson().fromJson(this, ApiError::class.java)
    } catch (e: Exception) {
        AppLogger.logTaggedText("ApiResponseOf", "Response error default ----> ${e.message}")
        AppLogger.logThrowable(e)

        try {
            Gson().fromJson(this, ApiMsgError::class.java).toApiError()
        } catch (ex: Exception) {
            AppLogger.logTaggedText("ApiResponseOf", "Response error default ----> ${ex.message}")
            null
        }
    }

    if (apiError != null) {
        return apiError
    }

    // The raw string is wrapped as a generic message only when both parses gave nothing.
    jsonErrorString?.let {
        return ApiError(errors = Errors(Message("Something went wrong", it)))
    }
    return null
}


/**
 * The API error in this response's error body, or null when there is none. The body is peeked, so
 * it can still be read afterwards.
 */
fun <T> Response<T>.parseApiError(): ApiError? =
    parseApiErrorFromErrorBody(errorBody()?.source()?.peek()?.readUtf8())


fun toMessage(json: JSONObject) : Message{
    val title = json.optString("title")
    val msg = json.optString("message")

    if (title.isNotEmpty() && msg.isNotEmpty()){
        return Message(title,msg)
    }

    // Only the first key holding an object is descended into; an object with no such key makes first() throw.
    return json.keys().asSequence().mapNotNull { json.optJSONObject(it) }.map { toMessage(it) }.first()
}


fun findErrorInSuccess(json: JSONObject) : ApiMsgError?{
    AppLogger.logTaggedText("ApiResponseOf","findErrorInSuccess ----> ${json}")
    // Any other status, including a missing one (optString gives ""), is treated as an error.
    if (json.optString("status") == "success"){
        return null
    }

    return ApiMsgError(
        json.optString("status"),
        toMessage(json))
}
