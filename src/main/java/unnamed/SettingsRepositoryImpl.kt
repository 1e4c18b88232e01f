/*
 * Implements SettingsRepository by calling three remote services and turning each Retrofit reply
 * into an ApiResult. Every method runs the same two stages. First, an HTTP success is
 * re-serialized with Gson into an org.json object and checked for a body-level "status" other than
 * "success", which may carry an error. Second, the ApiResult of the wire envelope is rebuilt as an
 * ApiResult of the inner payload the caller wants, with failure fields copied unchanged. The class
 * keeps no mutable state of its own beyond its injected services, so its methods can be called in
 * any order.
 */
package unnamed

import com.google.gson.Gson
import mm.cws.telenor.app.account.data.AccountApiService
import mm.cws.telenor.app.account.data.AuthApiService
import mm.cws.telenor.app.api.model.responsemodel.settings.SettingsData
import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.data.model.ResponseCommonSuccess
import mm.cws.telenor.app.data.model.toApiError
import mm.cws.telenor.app.homepage.settings.data.SettingsApiService
import mm.cws.telenor.app.mvp.model.SettingsDataAttributes
import mm.cws.telenor.app.mvp.model.account.Account
import mm.cws.telenor.app.mvp.model.account.AccountData
import mm.cws.telenor.app.mvp.model.account.service_setting_change.ServiceChangeRequest
import mm.cws.telenor.app.mvp.model.account.service_setting_change.ServiceSettingChange
import mm.cws.telenor.app.mvp.model.account.service_settings_status.Attribute
import mm.cws.telenor.app.mvp.model.account.service_settings_status.ServiceSettingStatus
import org.json.JSONObject
import unnamed.ApiResult.ApiFailure
import unnamed.ApiResult.ApiSuccess

/**
 * Each method uses just one of the injected services: settingsApiService only for getSettings,
 * authApiService only for getAuthSettings, and accountApiService for the remaining four.
 */
class SettingsRepositoryImpl(
    private val settingsApiService: SettingsApiService,
    private val accountApiService: AccountApiService,
    private val authApiService: AuthApiService
) : SettingsRepository {
    /**
     * Returns only the attribute of one service's status. The try expression yields the full
     * ServiceSettingStatus envelope, and the when at the end narrows it.
     */
    override suspend fun getServiceSettingsStatus(serviceId: String): ApiResult<Attribute?> {
        val result: ApiResult<ServiceSettingStatus> = try {
            val response = accountApiService.serviceSettingsStatus(
                serviceId
            )
            // Retrofit's isSuccessful already means a code from 200 to 299, so both tests agree.
            // Any other code goes to the else branch with its error body.
            if (response.isSuccessful && response.raw().code in 200..299) {
                val json: String? = try {
                    // The typed body is turned back into JSON text so its fields can be read
                    // generically, whatever model class the endpoint uses. A new Gson is built on
                    // every call, and a serialization failure is only logged and leaves json null.
                    Gson().toJson(response.body())
                } catch (e: Exception) {
                    AppLogger.logTaggedText("ApiResponseOf", "Response Raw model to json string exception ----> " + e.message)
                    null
                }
                val jsonObject: JSONObject? = try {
                    // With json null this parses an empty string, which org.json rejects.
                    // jsonObject then ends up null, the status check below is skipped, and
                    // apiError becomes null.
                    JSONObject(json ?: "")
                } catch (e: Exception) {
                    AppLogger.logTaggedText("ApiResponseOf", "json string to jsonObject exception ----> " + e.message)
                    null
                }
                // A successful HTTP response whose body status is not "success" may still carry an error
                var apiError: ApiError?
                if (jsonObject != null && jsonObject.optString("status") != "success") {
                    // optString returns an empty string when the key is missing, so a body with no
                    // "status" field also lands here. This first attempt parses the JSON text as
                    // an ApiError, and only its title decides whether an error was found.
                    apiError = json?.parseApiError()
                    AppLogger.logTaggedText("ApiResponseOf", "Response Error ----> defaultError: " + apiError?.title)
                    if (apiError?.title.isNullOrEmpty()) {
                        // Fallback for when the first parse gives no title: findErrorInSuccess
                        // searches the already-parsed JSONObject, and its result is converted with
                        // toApiError.
                        apiError = if (json != null) findErrorInSuccess(jsonObject)?.toApiError() else null
                    }
                    AppLogger.logTaggedText("ApiResponseOf", "Response Success ----> apiError: " + apiError?.title)
                } else {
                    apiError = null
                }
                // Failure rests on a non-empty title alone. For a body like {"status":"fail"}
                // where neither parse finds a title, apiError has no title and the body is still
                // returned as ApiSuccess.
                if (!apiError?.title.isNullOrEmpty()) {
                    ApiFailure(apiError, null, null, response.code())
                } else {
                    // A null body gives ApiFailure with the reply's code, not a success.
                    response.body()?.let { ApiSuccess(it) } ?: ApiFailure(null, null, null, response.code())
                }
            } else {
                AppLogger.logTaggedText("ApiResponseOf", "Response error ----> " + response.message())
                // For HTTP failures no ApiError is parsed, so errorObj stays null and the caller
                // gets the raw error text and the status code instead.
                ApiFailure(null, response.errorBody()?.string(), null, response.code())
            }
        } catch (e: Exception) {
            AppLogger.logTaggedText("ApiResponseOf", "Response Exception ----> " + e.message)
            // Any exception thrown by the call or the checks above becomes a failure with status
            // code 0, which no HTTP reply carries. Callers can therefore tell thrown errors apart
            // from server codes.
            ApiFailure(null, null, e.message, 0)
        }
        // The result is rebuilt rather than cast because the type parameter changes from
        // ServiceSettingStatus to Attribute?.
        return when (result) {
            is ApiSuccess -> {
                // Each step is a safe call, so a missing data or attribute gives ApiSuccess(null)
                // rather than a failure.
                ApiSuccess(result.data?.data?.attribute)
            }

            is ApiFailure -> {
                // All four failure fields are copied as they are, so statusCode 0 and the error
                // text keep their meaning for the caller.
                ApiFailure(
                    result.errorObj,
                    result.errorBody,
                    result.exception,
                    result.statusCode
                )
            }
        }
    }

    /**
     * Loads settings from the auth service. Unlike the other methods it returns the whole
     * ApiResponse envelope, so the second stage changes only the result's static type.
     */
    override suspend fun getAuthSettings(): ApiResult<ApiResponse<SettingsDataAttributes?>> {
        val result: ApiResult<ApiResponse<SettingsDataAttributes?>> = try {
            val response = authApiService.getSettings()
            if (response.isSuccessful && response.raw().code in 200..299) {
                val json: String? = try {
                    Gson().toJson(response.body())
                } catch (e: Exception) {
                    AppLogger.logTaggedText("ApiResponseOf", "Response Raw model to json string exception ----> " + e.message)
                    null
                }
                val jsonObject: JSONObject? = try {
                    JSONObject(json ?: "")
                } catch (e: Exception) {
                    AppLogger.logTaggedText("ApiResponseOf", "json string to jsonObject exception ----> " + e.message)
                    null
                }
                var apiError: ApiError?
                if (jsonObject != null && jsonObject.optString("status") != "success") {
                    apiError = json?.parseApiError()
                    AppLogger.logTaggedText("ApiResponseOf", "Response Error ----> defaultError: " + apiError?.title)
                    if (apiError?.title.isNullOrEmpty()) {
                        apiError = if (json != null) findErrorInSuccess(jsonObject)?.toApiError() else null
                    }
                    AppLogger.logTaggedText("ApiResponseOf", "Response Success ----> apiError: " + apiError?.title)
                } else {
                    apiError = null
                }
                if (!apiError?.title.isNullOrEmpty()) {
                    ApiFailure(apiError, null, null, response.code())
                } else {
                    // The envelope type allows a null SettingsDataAttributes inside a non-null
                    // ApiResponse, and that inner null still passes as ApiSuccess.
                    response.body()?.let { ApiSuccess(it) } ?: ApiFailure(null, null, null, response.code())
                }
            } else {
                AppLogger.logTaggedText("ApiResponseOf", "Response error ----> " + response.message())
                ApiFailure(null, response.errorBody()?.string(), null, response.code())
            }
        } catch (e: Exception) {
            AppLogger.logTaggedText("ApiResponseOf", "Response Exception ----> " + e.message)
            // e.message may itself be null, so exception can be null on this path too, and only
            // statusCode 0 marks it.
            ApiFailure(null, null, e.message, 0)
        }
        return when (result) {
            is ApiSuccess -> {
                // No unwrapping happens here; the envelope, including its status field, reaches
                // the caller unchanged.
                ApiSuccess(result.data)
            }

            is ApiFailure -> {
                ApiFailure(
                    result.errorObj,
                    result.errorBody,
                    result.exception,
                    result.statusCode
                )
            }
        }
    }

    /**
     * Queries registration status and unwraps the envelope down to its attribute, cast to
     * ResponseCommonSuccess?.
     */
    override suspend fun callRegistrationStatus(): ApiResult<ResponseCommonSuccess?> {
        val result: ApiResult<ApiResponse<ResponseCommonSuccess>> = try {
            val response = accountApiService.callRegistrationStatus()
            if (response.isSuccessful && response.raw().code in 200..299) {
                val json: String? = try {
                    Gson().toJson(response.body())
                } catch (e: Exception) {
                    AppLogger.logTaggedText("ApiResponseOf", "Response Raw model to json string exception ----> " + e.message)
                    null
                }
                val jsonObject: JSONObject? = try {
                    JSONObject(json ?: "")
                } catch (e: Exception) {
                    AppLogger.logTaggedText("ApiResponseOf", "json string to jsonObject exception ----> " + e.message)
                    null
                }
                var apiError: ApiError?
                if (jsonObject != null && jsonObject.optString("status") != "success") {
                    apiError = json?.parseApiError()
                    AppLogger.logTaggedText("ApiResponseOf", "Response Error ----> defaultError: " + apiError?.title)
                    if (apiError?.title.isNullOrEmpty()) {
                        apiError = if (json != null) findErrorInSuccess(jsonObject)?.toApiError() else null
                    }
                    AppLogger.logTaggedText("ApiResponseOf", "Response Success ----> apiError: " + apiError?.title)
                } else {
                    apiError = null
                }
                if (!apiError?.title.isNullOrEmpty()) {
                    ApiFailure(apiError, null, null, response.code())
                } else {
                    // The body checked here is the ApiResponse envelope, so the status test reads
                    // the envelope's own "status" field.
                    response.body()?.let { ApiSuccess(it) } ?: ApiFailure(null, null, null, response.code())
                }
            } else {
                AppLogger.logTaggedText("ApiResponseOf", "Response error ----> " + response.message())
                ApiFailure(null, response.errorBody()?.string(), null, response.code())
            }
        } catch (e: Exception) {
            AppLogger.logTaggedText("ApiResponseOf", "Response Exception ----> " + e.message)
            ApiFailure(null, null, e.message, 0)
        }
        return when (result) {
            is ApiSuccess -> {
                // The cast is nullable, so a missing data or attribute yields ApiSuccess(null). It
                // runs after the try block, so a ClassCastException here reaches the caller
                // instead of becoming ApiFailure.
                ApiSuccess(result.data?.data?.attribute as ResponseCommonSuccess?)
            }

            is ApiFailure -> {
                ApiFailure(
                    result.errorObj,
                    result.errorBody,
                    result.exception,
                    result.statusCode
                )
            }
        }
    }

    /**
     * Sends a change request and returns the attribute of the change result. The return type
     * spells out the full package because the imported Attribute is the one from
     * service_settings_status.
     */
    override suspend fun changeServiceSettings(request: ServiceChangeRequest): ApiResult<mm.cws.telenor.app.mvp.model.account.service_setting_change.Attribute?> {
        val result: ApiResult<ServiceSettingChange> = try {
            // The !! turns a null service result into a NullPointerException, which the catch
            // below maps to ApiFailure with status code 0.
            val response = accountApiService.changeServiceSettings(request)!!
            if (response.isSuccessful && response.raw().code in 200..299) {
                val json: String? = try {
                    Gson().toJson(response.body())
                } catch (e: Exception) {
                    AppLogger.logTaggedText("ApiResponseOf", "Response Raw model to json string exception ----> " + e.message)
                    null
                }
                val jsonObject: JSONObject? = try {
                    JSONObject(json ?: "")
                } catch (e: Exception) {
                    AppLogger.logTaggedText("ApiResponseOf", "json string to jsonObject exception ----> " + e.message)
                    null
                }
                var apiError: ApiError?
                if (jsonObject != null && jsonObject.optString("status") != "success") {
                    apiError = json?.parseApiError()
                    AppLogger.logTaggedText("ApiResponseOf", "Response Error ----> defaultError: " + apiError?.title)
                    if (apiError?.title.isNullOrEmpty()) {
                        apiError = if (json != null) findErrorInSuccess(jsonObject)?.toApiError() else null
                    }
                    AppLogger.logTaggedText("ApiResponseOf", "Response Success ----> apiError: " + apiError?.title)
                } else {
                    apiError = null
                }
                if (!apiError?.title.isNullOrEmpty()) {
                    ApiFailure(apiError, null, null, response.code())
                } else {
                    // ServiceSettingChange is wrapped whole here; its attribute is extracted only
                    // in the second stage.
                    response.body()?.let { ApiSuccess(it) } ?: ApiFailure(null, null, null, response.code())
                }
            } else {
                AppLogger.logTaggedText("ApiResponseOf", "Response error ----> " + response.message())
                ApiFailure(null, response.errorBody()?.string(), null, response.code())
            }
        } catch (e: Exception) {
            AppLogger.logTaggedText("ApiResponseOf", "Response Exception ----> " + e.message)
            ApiFailure(null, null, e.message, 0)
        }
        return when (result) {
            is ApiSuccess -> {
                // A missing data or attribute gives ApiSuccess(null), the same as in
                // getServiceSettingsStatus.
                ApiSuccess(result.data?.data?.attribute)
            }

            is ApiFailure -> {
                ApiFailure(
                    result.errorObj,
                    result.errorBody,
                    result.exception,
                    result.statusCode
                )
            }
        }
    }

    /**
     * Fetches account info and returns the AccountData held in the Account body. It has no
     * attribute level, unlike the other unwrapping methods.
     */
    override suspend fun getAccountInfo(): ApiResult<AccountData> {
        val result: ApiResult<Account> = try {
            val response = accountApiService.getAccountInfo()
            if (response.isSuccessful && response.raw().code in 200..299) {
                val json: String? = try {
                    Gson().toJson(response.body())
                } catch (e: Exception) {
                    AppLogger.logTaggedText("ApiResponseOf", "Response Raw model to json string exception ----> " + e.message)
                    null
                }
                val jsonObject: JSONObject? = try {
                    JSONObject(json ?: "")
                } catch (e: Exception) {
                    AppLogger.logTaggedText("ApiResponseOf", "json string to jsonObject exception ----> " + e.message)
                    null
                }
                var apiError: ApiError?
                if (jsonObject != null && jsonObject.optString("status") != "success") {
                    apiError = json?.parseApiError()
                    AppLogger.logTaggedText("ApiResponseOf", "Response Error ----> defaultError: " + apiError?.title)
                    if (apiError?.title.isNullOrEmpty()) {
                        apiError = if (json != null) findErrorInSuccess(jsonObject)?.toApiError() else null
                    }
                    AppLogger.logTaggedText("ApiResponseOf", "Response Success ----> apiError: " + apiError?.title)
                } else {
                    apiError = null
                }
                if (!apiError?.title.isNullOrEmpty()) {
                    // A 2xx account reply whose body status is not "success" and carries a titled
                    // error is reported as a failure with the HTTP code, not the body's status.
                    ApiFailure(apiError, null, null, response.code())
                } else {
                    response.body()?.let { ApiSuccess(it) } ?: ApiFailure(null, null, null, response.code())
                }
            } else {
                AppLogger.logTaggedText("ApiResponseOf", "Response error ----> " + response.message())
                ApiFailure(null, response.errorBody()?.string(), null, response.code())
            }
        } catch (e: Exception) {
            AppLogger.logTaggedText("ApiResponseOf", "Response Exception ----> " + e.message)
            ApiFailure(null, null, e.message, 0)
        }
        return when (result) {
            is ApiSuccess -> {
                // No safe calls are used. The success branch only wraps a non-null Account, and
                // its data is handed on as read.
                ApiSuccess(result.data.data)
            }

            is ApiFailure -> {
                ApiFailure(
                    result.errorObj,
                    result.errorBody,
                    result.exception,
                    result.statusCode
                )
            }
        }
    }

    /**
     * Loads settings from the settings service, a separate endpoint from getAuthSettings, and
     * returns the attribute of the envelope's data as SettingsData?.
     */
    override suspend fun getSettings(): ApiResult<SettingsData?> {
        val result: ApiResult<ApiResponse<SettingsData>> = try {
            val response = settingsApiService.getSettings()
            if (response.isSuccessful && response.raw().code in 200..299) {
                val json: String? = try {
                    Gson().toJson(response.body())
                } catch (e: Exception) {
                    AppLogger.logTaggedText("ApiResponseOf", "Response Raw model to json string exception ----> " + e.message)
                    null
                }
                val jsonObject: JSONObject? = try {
                    JSONObject(json ?: "")
                } catch (e: Exception) {
                    AppLogger.logTaggedText("ApiResponseOf", "json string to jsonObject exception ----> " + e.message)
                    null
                }
                var apiError: ApiError?
                if (jsonObject != null && jsonObject.optString("status") != "success") {
                    apiError = json?.parseApiError()
                    AppLogger.logTaggedText("ApiResponseOf", "Response Error ----> defaultError: " + apiError?.title)
                    if (apiError?.title.isNullOrEmpty()) {
                        apiError = if (json != null) findErrorInSuccess(jsonObject)?.toApiError() else null
                    }
                    AppLogger.logTaggedText("ApiResponseOf", "Response Success ----> apiError: " + apiError?.title)
                } else {
                    apiError = null
                }
                if (!apiError?.title.isNullOrEmpty()) {
                    ApiFailure(apiError, null, null, response.code())
                } else {
                    // A null body here means the caller sees ApiFailure with every detail field
                    // null and only the 2xx code set.
                    response.body()?.let { ApiSuccess(it) } ?: ApiFailure(null, null, null, response.code())
                }
            } else {
                AppLogger.logTaggedText("ApiResponseOf", "Response error ----> " + response.message())
                ApiFailure(null, response.errorBody()?.string(), null, response.code())
            }
        } catch (e: Exception) {
            AppLogger.logTaggedText("ApiResponseOf", "Response Exception ----> " + e.message)
            // Network errors, timeouts and JSON failures outside the inner try blocks all end here
            // with status code 0.
            ApiFailure(null, null, e.message, 0)
        }
        return when (result) {
            is ApiSuccess -> {
                // The nullable cast lets a missing data or attribute through as ApiSuccess(null).
                // Like the cast in callRegistrationStatus, it sits outside the try, so a type
                // mismatch throws to the caller.
                ApiSuccess(result.data?.data?.attribute as SettingsData?)
            }

            is ApiFailure -> {
                ApiFailure(
                    result.errorObj,
                    result.errorBody,
                    result.exception,
                    result.statusCode
                )
            }
        }
    }
}
