/*
 * Wraps four HomeApiService calls, each sent with the language from HomeSessionManager, and turns
 * every Retrofit response into an ApiResult instead of throwing. All four run the same checks in
 * order: a non-successful response, or a raw code outside 200..299, becomes ApiFailure carrying
 * the error body text. A 2xx body is re-serialized with Gson and its status field is read; when
 * that field is not "success", parseApiError and then findErrorInSuccess look for an error title.
 * A non-empty title turns an HTTP success into ApiFailure with the response code, cancellation is
 * rethrown, and any other exception becomes ApiFailure with status code 0. The two fetch methods
 * then unwrap the response envelope down to the payload the caller wants.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonObject
import mm.cws.telenor.app.apiServiceInterfaces.HomeApiService
import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.data.model.toApiError
import mm.cws.telenor.app.mvp.model.account.switchPlan.SwitchPlan
import mm.cws.telenor.app.mvp.model.home.all_balance.AllBalanceDataAttribute
import org.json.JSONObject
import kotlin.coroutines.cancellation.CancellationException

/**
 * Implementation of [OfferRepository] using Retrofit for API calls.
 * @property api Retrofit service for home API endpoints.
 * @property dataManager Provides the app locale sent with each request.
 */
class OfferRemoteRepository(
    private val api: HomeApiService,
    private val dataManager: HomeSessionManager
) : OfferRepository {
    /**
     * Unsubscribes from a rate cutter offer.
     * @param offerId ID of the offer to unsubscribe.
     * @return Result of the unsubscribe operation.
     */
    override suspend fun unsubscribeRateCuter(
        offerId: String
    ): ApiResult<SwitchPlan> {
        // Every thrown exception other than cancellation, from the call or from parsing, ends in
        // the catch below, so callers get an ApiResult rather than a throw.
        return try {
            // The request body is a single-field JSON object, e.g. offerId "R7" sends
            // {"offerId":"R7"}.
            val body = JsonObject().apply {
                addProperty("offerId", offerId)
            }
            // The language is read on every call, so a locale change in dataManager applies to the
            // next request without rebuilding the repository.
            val lang = dataManager.lang
            val response = api.apiRateCuterUnsubscribe(lang, body)
            if (response.isSuccessful) {
                // rcode is an Int?, and Kotlin's range check on a nullable Int is false for null,
                // so a missing code falls to the else branch below.
                val rcode: Int? = response.raw()?.code
                if (rcode in 200..299) {
                    // First, try to see if the body string has 'status':'success'
                    val bodyStr = try { Gson().toJson(response.body()) } catch (e: Exception) { AppLogger.logTaggedText("ApiResponseOf", "Response Raw model to json string exception ----> ${e.message}"); null }
                    // If the body is null, Gson writes the text null, which JSONObject cannot
                    // parse, and neither can it parse the empty fallback. In both cases bodyJson
                    // becomes null and the status check is skipped.
                    val bodyJson = try { JSONObject(bodyStr ?: "") } catch (e: Exception) { AppLogger.logTaggedText("ApiResponseOf", "json string to jsonObject exception ----> ${e.message}"); null }
                    // optString returns an empty string when the key is absent, so a body with no
                    // status field is treated the same as a non-success status.
                    val status = bodyJson?.optString("status")
                    var apiError: ApiError? = null
                    if (bodyJson != null && status != "success") {
                        // The generic parser runs first; findErrorInSuccess on the parsed object
                        // is consulted only when that gives no title or an empty one.
                        val defaultError = if (bodyStr != null) bodyStr.parseApiError() else null
                        AppLogger.logTaggedText("ApiResponseOf", "Response Error ----> defaultError: ${defaultError?.title}");
                        apiError =
                            if (defaultError?.title.isNullOrEmpty()) {
                                if (bodyStr != null) findErrorInSuccess(
                                    bodyJson
                                )?.toApiError() else null
                            } else defaultError
                        AppLogger.logTaggedText("ApiResponseOf", "Response Success ----> apiError: ${apiError?.title}");
                    }
                    // Failure hinges on the title, not on status: a body with status "failed" but
                    // no title found by either parser still falls through to the success branch.
                    if (!apiError?.title.isNullOrEmpty()) ApiResult.ApiFailure(
                        errorObj = apiError,
                        errorBody = null,
                        exception = null,
                        statusCode = response.code()
                    )
                    else response.body()?.let { ApiResult.ApiSuccess(data = it) } ?: ApiResult.ApiFailure(
                        errorObj = null,
                        errorBody = null,
                        exception = null,
                        statusCode = response.code()
                    )
                } else {
                    // Reached when the raw code is null or outside 200..299 even though
                    // isSuccessful held; the log records only the HTTP message.
                    AppLogger.logTaggedText("ApiResponseOf", "Response error ----> ${response.message()}");
                    ApiResult.ApiFailure(
                        errorObj = null,
                        errorBody = response.errorBody()?.string(),
                        exception = null,
                        statusCode = response.code()
                    )
                }
            } else {
                // Non-2xx responses keep the raw error body text in errorBody with errorObj null,
                // so callers must parse it themselves.
                AppLogger.logTaggedText("ApiResponseOf", "Response error ----> ${response.message()}");
                ApiResult.ApiFailure(
                    errorObj = null,
                    errorBody = response.errorBody()?.string(),
                    exception = null,
                    statusCode = response.code()
                )
            }
        } catch (e: CancellationException) {
            // CancellationException is a subclass of Exception, so it must be caught first and
            // rethrown, or coroutine cancellation would be reported as an ordinary failure.
            throw e
        } catch (e: Exception) {
            AppLogger.logTaggedText("ApiResponseOf", "Response Exception ----> ${e.message}");
            // A status code of 0 marks a failure with no usable HTTP response, such as a network
            // IOException or an exception thrown during parsing; only the message text is kept.
            ApiResult.ApiFailure(errorObj = null, errorBody = null, exception = e.message, statusCode = 0)
        }
    }

    /**
    * Fetches rate cutter data from the API.
         * @return Result containing [RateCutterData] or an error.
     */
    override suspend fun fetchRateCuter(
    ): ApiResult<RateCutterData?> {
        // The checks run against the full RateCutterResponse envelope. Unlike the unsubscribe
        // methods, a 2xx with a null body is not a failure here but ends as ApiSuccess(null).
        val result: ApiResult<RateCutterResponse?> = try {
            val lang = dataManager.lang
            // This endpoint takes only the language, no request body.
            val response = api.apiRateCuter(lang)
            if (response.isSuccessful) {
                val rcode: Int? = response.raw()?.code
                if (rcode in 200..299) {
                    // First, try to see if the body string has 'status':'success'
                    val bodyStr = try { Gson().toJson(response.body()) } catch (e: Exception) { AppLogger.logTaggedText("ApiResponseOf", "Response Raw model to json string exception ----> ${e.message}"); null }
                    val bodyJson = try { JSONObject(bodyStr ?: "") } catch (e: Exception) { AppLogger.logTaggedText("ApiResponseOf", "json string to jsonObject exception ----> ${e.message}"); null }
                    val status = bodyJson?.optString("status")
                    var apiError: ApiError? = null
                    if (bodyJson != null && status != "success") {
                        val defaultError = if (bodyStr != null) bodyStr.parseApiError() else null
                        AppLogger.logTaggedText("ApiResponseOf", "Response Error ----> defaultError: ${defaultError?.title}");
                        apiError = if (defaultError?.title.isNullOrEmpty()) { if (bodyStr != null) findErrorInSuccess(bodyJson)?.toApiError() else null } else defaultError
                        AppLogger.logTaggedText("ApiResponseOf", "Response Success ----> apiError: ${apiError?.title}");
                    }
                    // Success passes response.body() through even when it is null. The mapping
                    // after the try then reads its data field, so both a null body and null data
                    // give ApiSuccess(null).
                    if (apiError?.title.isNullOrEmpty().not()) ApiResult.ApiFailure(errorObj = apiError, errorBody = null, exception = null, statusCode = response.code()) else ApiResult.ApiSuccess(response.body())
                } else {
                    AppLogger.logTaggedText("ApiResponseOf", "Response error ----> ${response.message()}");
                    ApiResult.ApiFailure(errorObj = null, errorBody = response.errorBody()?.string(), exception = null, statusCode = response.code())
                }
            } else {
                AppLogger.logTaggedText("ApiResponseOf", "Response error ----> ${response.message()}");
                ApiResult.ApiFailure(errorObj = null, errorBody = response.errorBody()?.string(), exception = null, statusCode = response.code())
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.logTaggedText("ApiResponseOf", "Response Exception ----> ${e.message}");
            // Failures from this catch or from the branches above keep all four fields unchanged
            // through the re-wrap below, which only changes the generic type.
            ApiResult.ApiFailure(errorObj = null, errorBody = null, exception = e.message, statusCode = 0)
        }
        // Map the raw response to its rate cutter data
        return when (result) {
            is ApiResult.ApiFailure -> ApiResult.ApiFailure(
                errorObj = result.errorObj,
                errorBody = result.errorBody,
                exception = result.exception,
                statusCode = result.statusCode
            )
            is ApiResult.ApiSuccess -> ApiResult.ApiSuccess(result.data?.data)
        }
    }

    /**
     * Unsubscribes from a VAS offer.
     * @param offerId ID of the offer to unsubscribe.
     * @param serviceAction The service action type (Int).
     * @return Result of the unsubscribe operation.
     */
    override suspend fun unsubscribeVas(
        offerId: String,
        serviceAction: Int
    ): ApiResult<SwitchPlan> {
        // Follows the same response checks as unsubscribeRateCuter, including rethrowing
        // cancellation and turning every other exception into a failure result.
        return try {
            // serviceAction is added as a JSON number, e.g. offerId "V2" and action 1 send
            // {"offerId":"V2","serviceAction":1}.
            val body = JsonObject().apply {
                addProperty("offerId", offerId)
                addProperty("serviceAction", serviceAction)
            }
            val lang = dataManager.lang
            val response = api.apiVasUnSubscribe(lang, body)
            if (response.isSuccessful) {
                val rcode: Int? = response.raw()?.code
                if (rcode in 200..299) {
                    // First, try to see if the body string has 'status':'success'
                    val bodyStr = try { Gson().toJson(response.body()) } catch (e: Exception) { AppLogger.logTaggedText("ApiResponseOf", "Response Raw model to json string exception ----> ${e.message}"); null }
                    val bodyJson = try { JSONObject(bodyStr ?: "") } catch (e: Exception) { AppLogger.logTaggedText("ApiResponseOf", "json string to jsonObject exception ----> ${e.message}"); null }
                    val status = bodyJson?.optString("status")
                    var apiError: ApiError? = null
                    // A body whose status is exactly "success" skips both parsers, leaving
                    // apiError null.
                    if (bodyJson != null && status != "success") {
                        val defaultError = if (bodyStr != null) bodyStr.parseApiError() else null
                        AppLogger.logTaggedText("ApiResponseOf", "Response Error ----> defaultError: ${defaultError?.title}");
                        apiError = if (defaultError?.title.isNullOrEmpty()) { if (bodyStr != null) findErrorInSuccess(bodyJson)?.toApiError() else null } else defaultError
                        AppLogger.logTaggedText("ApiResponseOf", "Response Success ----> apiError: ${apiError?.title}");
                    }
                    // A 2xx with no title but a null body still becomes ApiFailure with null
                    // errorObj, errorBody and exception plus the HTTP code, so the caller gets a
                    // failure with no message to show.
                    if (apiError?.title.isNullOrEmpty().not()) ApiResult.ApiFailure(errorObj = apiError, errorBody = null, exception = null, statusCode = response.code()) else response.body()?.let { ApiResult.ApiSuccess(it) } ?: ApiResult.ApiFailure(errorObj = null, errorBody = null, exception = null, statusCode = response.code())
                } else {
                    AppLogger.logTaggedText("ApiResponseOf", "Response error ----> ${response.message()}");
                    ApiResult.ApiFailure(errorObj = null, errorBody = response.errorBody()?.string(), exception = null, statusCode = response.code())
                }
            } else {
                AppLogger.logTaggedText("ApiResponseOf", "Response error ----> ${response.message()}");
                ApiResult.ApiFailure(errorObj = null, errorBody = response.errorBody()?.string(), exception = null, statusCode = response.code())
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.logTaggedText("ApiResponseOf", "Response Exception ----> ${e.message}");
            // As in the other methods, statusCode 0 is the only sign that no HTTP response was
            // handled; the exception message may itself be null.
            ApiResult.ApiFailure(errorObj = null, errorBody = null, exception = e.message, statusCode = 0)
        }
    }

    /**
    * Fetches all balance data from the API.
         * @return Result containing [AllBalanceDataAttribute] or an error.
     */
    override suspend fun fetchAllBalance(
    ): ApiResult<AllBalanceDataAttribute?> {
        // The envelope type is ApiResponse<AllBalanceDataAttribute>. After the checks, the mapping
        // below unwraps data and then attribute, and a null at any step yields ApiSuccess(null).
        val result: ApiResult<ApiResponse<AllBalanceDataAttribute>?> = try {
            val lang = dataManager.lang
            // Like fetchRateCuter, only the language is sent.
            val response = api.apiAllBalance(lang)
            if (response.isSuccessful) {
                val rcode: Int? = response.raw()?.code
                if (rcode in 200..299) {
                    // First, try to see if the body string has 'status':'success'
                    val bodyStr = try { Gson().toJson(response.body()) } catch (e: Exception) { AppLogger.logTaggedText("ApiResponseOf", "Response Raw model to json string exception ----> ${e.message}"); null }
                    val bodyJson = try { JSONObject(bodyStr ?: "") } catch (e: Exception) { AppLogger.logTaggedText("ApiResponseOf", "json string to jsonObject exception ----> ${e.message}"); null }
                    val status = bodyJson?.optString("status")
                    var apiError: ApiError? = null
                    if (bodyJson != null && status != "success") {
                        val defaultError = if (bodyStr != null) bodyStr.parseApiError() else null
                        AppLogger.logTaggedText("ApiResponseOf", "Response Error ----> defaultError: ${defaultError?.title}");
                        // parseApiError's title wins when it is non-empty; findErrorInSuccess
                        // fills in only when that title is empty or missing.
                        apiError = if (defaultError?.title.isNullOrEmpty()) { if (bodyStr != null) findErrorInSuccess(bodyJson)?.toApiError() else null } else defaultError
                        AppLogger.logTaggedText("ApiResponseOf", "Response Success ----> apiError: ${apiError?.title}");
                    }
                    // As in fetchRateCuter, success does not require a non-null body.
                    if (apiError?.title.isNullOrEmpty().not()) ApiResult.ApiFailure(errorObj = apiError, errorBody = null, exception = null, statusCode = response.code()) else ApiResult.ApiSuccess(response.body())
                } else {
                    AppLogger.logTaggedText("ApiResponseOf", "Response error ----> ${response.message()}");
                    ApiResult.ApiFailure(errorObj = null, errorBody = response.errorBody()?.string(), exception = null, statusCode = response.code())
                }
            } else {
                AppLogger.logTaggedText("ApiResponseOf", "Response error ----> ${response.message()}");
                ApiResult.ApiFailure(errorObj = null, errorBody = response.errorBody()?.string(), exception = null, statusCode = response.code())
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.logTaggedText("ApiResponseOf", "Response Exception ----> ${e.message}");
            // Any network or parsing exception collapses to a failure with status 0, which the
            // mapping below copies unchanged.
            ApiResult.ApiFailure(errorObj = null, errorBody = null, exception = e.message, statusCode = 0)
        }
        // Map the raw response to its balance attribute
        return when (result) {
            is ApiResult.ApiFailure -> ApiResult.ApiFailure(
                errorObj = result.errorObj,
                errorBody = result.errorBody,
                exception = result.exception,
                statusCode = result.statusCode
            )
            is ApiResult.ApiSuccess -> ApiResult.ApiSuccess(result.data?.data?.attribute)
        }
    }
}
