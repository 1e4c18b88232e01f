/*
 * Failure state whose raw reason string is parsed as API error JSON or reformatted for display.
 */
package mm.cws.telenor.app.data.model

import com.google.gson.Gson
import com.google.gson.JsonParser

import unnamed.AppLogger
import unnamed.toJsonPlain

data class Failed(val reason: String, val code: Int) : Stateful<Nothing>() {
    /**
     * Tries the full error format, then the message-only one, and returns null if both parses
     * throw.
     */
    fun apiError(): ApiError? = try {
        Gson().fromJson(this.reason, ApiError::class.java)
    } catch (e: Exception) {
        AppLogger.logThrowable(e)
        // Fall back to the message-only error format
        try {
            Gson().fromJson(reason, ApiMsgError::class.java).toApiError()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The raw reason is the fallback when parsing throws or formatting gives null.
     */
    fun prettyReason() = try {
        JsonParser.parseString(reason).toJsonPlain() ?: reason
    } catch (e: Exception) {
        reason
    }
}
