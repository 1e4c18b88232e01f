package unnamed

import com.google.gson.Gson
import mm.cws.telenor.app.data.model.ApiMsgError
import org.json.JSONObject

/** Reads a response body in the message-style error shape; null when it does not parse. */
fun parseApiMsgError(jsonObject: JSONObject?): ApiMsgError? = try {
    Gson().fromJson(jsonObject?.toString(), ApiMsgError::class.java)
} catch (e: Exception) {
    null
}

/** Logs an error line under a tag. */
fun logError(tag: String, message: String) = AppLogger.log(tag, message)
