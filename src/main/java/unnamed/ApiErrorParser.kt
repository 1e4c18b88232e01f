package unnamed

import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.data.model.ApiMsgError
import mm.cws.telenor.app.data.model.parseApiErrorFromErrorBody
import org.json.JSONObject

/** The error lookups TransferRepositoryImpl uses on a 2xx body: the body as an ApiError, or an error inside a success. */
object ApiErrorParser {
    fun defaultApiError(json: String): ApiError? = parseApiErrorFromErrorBody(json)

    fun findErrorInSuccess(json: JSONObject): ApiMsgError? = unnamed.findErrorInSuccess(json)
}
