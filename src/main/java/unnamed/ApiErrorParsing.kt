package unnamed

import com.google.gson.Gson
import mm.cws.telenor.app.mvp.model.apierror.ApiError
import retrofit2.Response

/** The error body of a failed answer as the app's ApiError, or null when it is absent or not one. */
fun parseApiError(response: Response<*>): ApiError? = try {
    response.errorBody()?.string()?.let { Gson().fromJson(it, ApiError::class.java) }
} catch (e: Exception) {
    AppLogger.logThrowable(e)
    null
}
