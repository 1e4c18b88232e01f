/*
 * Implements CouponService by calling three TransferApiService endpoints, each tagged with the
 * current language from HomeSessionManager, and turning each Retrofit Response into an ApiResult.
 * Every call takes the same path: a non-2xx reply becomes an ApiFailure carrying the raw error
 * body, while a 2xx body is re-serialized with Gson into a JSONObject and, when its status field
 * is not "success", handed to ApiErrorParser to find a titled error. A titled error yields
 * ApiFailure, otherwise the body is wrapped in ApiSuccess, and any thrown exception becomes
 * ApiFailure with status code 0. fetchOffers then unwraps the settings body down to its attribute.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonObject
import mm.cws.telenor.app.apiServiceInterfaces.TransferApiService
import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.data.model.toApiError
import mm.cws.telenor.app.mvp.model.balance_transfer.BalanceTransfer
import mm.cws.telenor.app.mvp.model.balance_trasnfer_settings.BalanceTrasnferSettings
import mm.cws.telenor.app.mvp.model.balance_trasnfer_settings.BalanceTrasnferSettingsDataAttribute
import org.json.JSONObject
import retrofit2.Response
import unnamed.ApiResult.ApiFailure
import unnamed.ApiResult.ApiSuccess

class TransferRepositoryImpl(
    private val api: TransferApiService,
    private val dataManager: HomeSessionManager
): CouponService {

    /**
     * Returns the stored preference key straight from HomeSessionManager, with no network call.
     */
    override fun getSessionKey(): String {
        return dataManager.getPrefKey()
    }

    /**
     * Sends the request body to transferResendOTP; the result type is BalanceTransfer, the same as
     * sendOffer.
     */
    override suspend fun sendCoupon(request: JsonObject): ApiResult<BalanceTransfer> {
        return try {
            // The language is read from HomeSessionManager on each call, so a change of language
            // applies from the next request.
            val response = api.transferResendOTP(dataManager.getLang(), request)

            // Check HTTP success status (200-299)
            if (response.isSuccessful && response.raw().code in 200..299) {

                // Turns the already parsed body back into JSON text so its fields can be inspected
                // generically; a null body becomes the text "null", which JSONObject rejects, so
                // that case ends in the null-body failure below.
                val rawJson = try {
                    Gson().toJson(response.body())
                } catch (e: Exception) {
                    AppLogger.logTaggedText("ApiResponseOf", "Response Raw model to json string exception ----> ${e.message}")
                    null
                }
                val jsonObject = try {
                    // Falling back to an empty string makes JSONObject throw, so a missing JSON
                    // string ends as a null jsonObject instead of an escaped exception.
                    JSONObject(rawJson ?: "")
                } catch (e: Exception) {
                    AppLogger.logTaggedText("ApiResponseOf", "json string to jsonObject exception ----> ${e.message}")
                    null
                }

                // optString returns an empty string for a missing key, so only an explicit success
                // status skips error parsing: {"status":"success"} gives null, while
                // {"status":"fail"} or {} both go on to look for an error.
                val apiError = if(jsonObject != null && jsonObject.optString("status") != "success") {
                    var errorObj: ApiError? = null
                    val defaultError = if(rawJson != null){
                        with(ApiErrorParser) {
                            defaultApiError(rawJson)
                        }
                    } else {
                        null
                    }
                    AppLogger.logTaggedText("ApiResponseOf", "Response Error ----> defaultError: ${defaultError?.title}")

                    // A default error with a non-empty title is preferred; only when its title is
                    // null or empty does the code search the JSONObject for an error embedded in
                    // the body.
                    if(!(defaultError?.title.isNullOrEmpty())) {
                        errorObj = defaultError
                    } else {
                        //Find error in success response
                        if(rawJson != null){
                            // Whatever findErrorInSuccess returns is converted with toApiError; if
                            // it returns null, errorObj stays null.
                            errorObj = with(ApiErrorParser) {  findErrorInSuccess(jsonObject) }?.toApiError()
                        }
                    }

                    AppLogger.logTaggedText("ApiResponseOf", "Response Success ----> apiError: ${errorObj?.title}")
                    errorObj

                } else {
                    null
                }

                // An error counts only if it has a non-empty title, so a body with status "fail"
                // but no titled error still becomes ApiSuccess.
                if (apiError?.title.isNullOrEmpty()) {
                    // A 2xx reply with a null body cannot be wrapped, so it becomes an ApiFailure
                    // carrying only the HTTP code.
                    response.body()?.let { ApiSuccess(it) } ?: ApiFailure(
                        errorObj = null,
                        errorBody = null,
                        exception = null,
                        statusCode = response.code()
                    )
                } else {
                    // The parsed error travels in errorObj while errorBody stays null, since a 2xx
                    // reply has no error body.
                    ApiFailure(
                        errorObj = apiError,
                        errorBody = null,
                        exception = null,
                        statusCode = response.code()
                    )
                }
            } else {
                AppLogger.logTaggedText("ApiResponseOf", "Response error ----> ${response.message()}")
                // Non-2xx replies skip JSON inspection; the error body is read once as a string
                // and passed on, and reading it consumes the stream.
                ApiFailure(
                    errorObj = null,
                    errorBody = response.errorBody()?.string(),
                    exception = null,
                    statusCode = response.code()
                )
            }
        } catch (e: Exception) {
            // Any exception thrown in the try block lands here and is reported with status code 0
            // and only its message, so the caller cannot tell which step failed.
            AppLogger.logTaggedText("ApiResponseOf", "Response Exception ----> ${e.message}")
            ApiFailure(
                errorObj = null,
                errorBody = null,
                exception = e.message,
                statusCode = 0
            )
        }
    }

    /**
     * Same flow as sendCoupon, but the request goes to transferPoint; changes to the response
     * handling must be made in all three methods alike.
     */
    override suspend fun sendOffer(request: JsonObject): ApiResult<BalanceTransfer> {
        return try {
            val response = api.transferPoint(dataManager.getLang(), request)

            // Check HTTP success status (200-299)
            if (response.isSuccessful && response.raw().code in 200..299) {

                val rawJson = try {
                    Gson().toJson(response.body())
                } catch (e: Exception) {
                    AppLogger.logTaggedText("ApiResponseOf", "Response Raw model to json string exception ----> ${e.message}")
                    null
                }
                val jsonObject = try {
                    JSONObject(rawJson ?: "")
                } catch (e: Exception) {
                    AppLogger.logTaggedText("ApiResponseOf", "json string to jsonObject exception ----> ${e.message}")
                    null
                }

                // Same status check as above: any status other than "success", including a missing
                // one, triggers error parsing.
                val apiError = if(jsonObject != null && jsonObject.optString("status") != "success") {
                    var errorObj: ApiError? = null
                    val defaultError = if(rawJson != null){
                        with(ApiErrorParser) {
                            defaultApiError(rawJson)
                        }
                    } else {
                        null
                    }
                    AppLogger.logTaggedText("ApiResponseOf", "Response Error ----> defaultError: ${defaultError?.title}")

                    if(!(defaultError?.title.isNullOrEmpty())) {
                        errorObj = defaultError
                    } else {
                        //Find error in success response
                        if(rawJson != null){
                            errorObj = with(ApiErrorParser) {  findErrorInSuccess(jsonObject) }?.toApiError()
                        }
                    }

                    AppLogger.logTaggedText("ApiResponseOf", "Response Success ----> apiError: ${errorObj?.title}")
                    errorObj

                } else {
                    null
                }

                // As in sendCoupon, an empty or null error title lets the body through as
                // ApiSuccess.
                if (apiError?.title.isNullOrEmpty()) {
                    response.body()?.let { ApiSuccess(it) } ?: ApiFailure(
                        errorObj = null,
                        errorBody = null,
                        exception = null,
                        statusCode = response.code()
                    )
                } else {
                    ApiFailure(
                        errorObj = apiError,
                        errorBody = null,
                        exception = null,
                        statusCode = response.code()
                    )
                }
            } else {
                AppLogger.logTaggedText("ApiResponseOf", "Response error ----> ${response.message()}")
                ApiFailure(
                    errorObj = null,
                    errorBody = response.errorBody()?.string(),
                    exception = null,
                    statusCode = response.code()
                )
            }
        } catch (e: Exception) {
            AppLogger.logTaggedText("ApiResponseOf", "Response Exception ----> ${e.message}")
            ApiFailure(
                errorObj = null,
                errorBody = null,
                exception = e.message,
                statusCode = 0
            )
        }
    }

    /**
     * Fetches the balance transfer settings and, on success, returns only their data.attribute
     * instead of the outer BalanceTrasnferSettings wrapper.
     */
    override suspend fun fetchOffers(): ApiResult<BalanceTrasnferSettingsDataAttribute> {
        // The result is kept in a value rather than returned so the when below can unwrap it; that
        // unwrapping sits outside this try, so an exception there is not caught.
        val result = try {
            val response = api.getBalanceTransferSettings(dataManager.getLang())

            // Check HTTP success status (200-299)
            if (response.isSuccessful && response.raw().code in 200..299) {

                val rawJson = try {
                    Gson().toJson(response.body())
                } catch (e: Exception) {
                    AppLogger.logTaggedText("ApiResponseOf", "Response Raw model to json string exception ----> ${e.message}")
                    null
                }
                val jsonObject = try {
                    JSONObject(rawJson ?: "")
                } catch (e: Exception) {
                    AppLogger.logTaggedText("ApiResponseOf", "json string to jsonObject exception ----> ${e.message}")
                    null
                }

                val apiError = if(jsonObject != null && jsonObject.optString("status") != "success") {
                    var errorObj: ApiError? = null
                    val defaultError = if(rawJson != null){
                        with(ApiErrorParser) {
                            defaultApiError(rawJson)
                        }
                    } else {
                        null
                    }
                    AppLogger.logTaggedText("ApiResponseOf", "Response Error ----> defaultError: ${defaultError?.title}")

                    if(!(defaultError?.title.isNullOrEmpty())) {
                        errorObj = defaultError
                    } else {
                        //Find error in success response
                        if(rawJson != null){
                            errorObj = with(ApiErrorParser) {  findErrorInSuccess(jsonObject) }?.toApiError()
                        }
                    }

                    AppLogger.logTaggedText("ApiResponseOf", "Response Success ----> apiError: ${errorObj?.title}")
                    errorObj

                } else {
                    null
                }

                if (apiError?.title.isNullOrEmpty()) {
                    // Here ApiSuccess holds the full BalanceTrasnferSettings body; it is narrowed
                    // to the attribute only after the try block.
                    response.body()?.let { ApiSuccess(it) } ?: ApiFailure(
                        errorObj = null,
                        errorBody = null,
                        exception = null,
                        statusCode = response.code()
                    )
                } else {
                    ApiFailure(
                        errorObj = apiError,
                        errorBody = null,
                        exception = null,
                        statusCode = response.code()
                    )
                }
            } else {
                AppLogger.logTaggedText("ApiResponseOf", "Response error ----> ${response.message()}")
                ApiFailure(
                    errorObj = null,
                    errorBody = response.errorBody()?.string(),
                    exception = null,
                    statusCode = response.code()
                )
            }
        } catch (e: Exception) {
            AppLogger.logTaggedText("ApiResponseOf", "Response Exception ----> ${e.message}")
            // A failure is rebuilt field by field after this block because its type parameter must
            // change to the attribute type, with all four fields copied unchanged.
            ApiFailure(
                errorObj = null,
                errorBody = null,
                exception = e.message,
                statusCode = 0
            )
        }

        // Unwrap the settings attribute on success
        return when (result) {
            is ApiFailure -> ApiFailure(
                errorObj = result.errorObj,
                errorBody = result.errorBody,
                exception = result.exception,
                statusCode = result.statusCode
            )
            is ApiSuccess -> ApiSuccess((result.data as BalanceTrasnferSettings).data.attribute)
        }
    }
}
