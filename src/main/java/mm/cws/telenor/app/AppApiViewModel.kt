/*
 * A base ViewModel that runs Retrofit calls and Resource flows and turns their results into
 * LiveData events for the screen: progress visibility, API errors, toasts, messages, states and
 * numeric update codes. Every call goes through getResponseBodyWithCode. It sets the data
 * manager's loading flag and progress, then enqueues the call. On a response it either passes the
 * body on or parses the error body into an ApiError posted to errors. The getAttribute variants
 * also apply any app settings carried in the body, which are merged into a companion StateFlow
 * shared by all instances and may post update codes or hold one pending callback.
 */
package mm.cws.telenor.app

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import mm.cws.telenor.app.api.model.Resource
import mm.cws.telenor.app.api.model.Status
import mm.cws.telenor.app.composeCommon.CommonState
import mm.cws.telenor.app.data.CommonApi
import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.data.model.ApiMsgError
import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.data.model.Failed
import mm.cws.telenor.app.data.model.OTPRequestBody
import mm.cws.telenor.app.data.model.Stateful
import mm.cws.telenor.app.data.model.toApiError
import mm.cws.telenor.app.mvp.model.CommonApiSettings
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.ApiClient
import unnamed.AppLogger
import androidx.lifecycle.MutableLiveData
import unnamed.Progress
import unnamed.AccountSessionManager

open class AppApiViewModel : ViewModel() {
    /**
     * Set only when applied settings report maintenance; runPendingCallback runs it at most once.
     */
    private var pendingCallback: (() -> Unit)? = null

    /**
     * The delegate's lambda runs on every read, so each use creates the service anew from
     * ApiClient's Retrofit instance.
     */
    private val commonApi: CommonApi by ReadOnlyProperty<Any, CommonApi> { _, _ ->
        ApiClient.getRetrofit().create(CommonApi::class.java)
    }

    /**
     * Only status 410 is handled here: the home profile is cleared, then a parent account gets
     * update code 2, while any other account has the parent session restored and gets code 1.
     */
    protected open fun handleStatusCode(status: Int) {
        if (status == 410) {
            AccountSessionManager.getDataManager().setHomeProfile(null)
            if (AccountSessionManager.isParent()) {
                updates.postValue(2)
            } else {
                AccountSessionManager.restoreParentSession()
                updates.postValue(1)
            }
        }
    }

    /**
     * Int-message toasts as (message, duration); the String toasts are kept separately in toasts.
     */
    private val pairs = MutableLiveData<Pair<Int, Int>>()
    private val toasts = MutableLiveData<Pair<String?, Int>>()
    private val errors = MutableLiveData<ApiError>()
    private val states = MutableLiveData<Stateful<*>>()
    private val progress = MutableLiveData<Progress>()
    private val messages = MutableLiveData<Pair<String?, String>>()
    /**
     * Update codes: 1 and 2 from status 410, 3 maintenance, 4 optional update, 5 forced update,
     * plus whatever postUpdate sends.
     */
    private val updates = MutableLiveData<Int>()

    fun getProgress(): LiveData<Progress> = progress

    /**
     * Progress is shown before block runs; handleResource then shows or hides it by the resource
     * status and posts any error, and the last post hides it.
     */
    suspend fun runWithProgress(block: suspend () -> Resource<*>) {
        progress.postValue(Progress(true))
        val resource = block()
        handleResource(resource)
        progress.postValue(Progress(false))
    }

    fun getMessagePairs(): LiveData<Pair<String?, String>> = messages

    fun getUpdate(): LiveData<Int> = updates

    fun getPairs(): LiveData<Pair<Int, Int>> = pairs

    fun getToasts(): LiveData<Pair<String?, Int>> = toasts

    fun getErrors(): LiveData<ApiError> = errors

    fun getStates(): LiveData<Stateful<*>> = states

    /**
     * Each call returns a fresh LiveData that later receives the body, or null on network failure
     * or a non-2xx status (the error is then posted to errors).
     */
    fun resendOtp(body: OTPRequestBody): MutableLiveData<ApiResponse<Any?>> {
        val liveData = MutableLiveData<ApiResponse<Any?>>()
        commonApi.resendOTP(getLanguage(), getBearerToken(), body).getResponseBody {
            liveData.postValue(it)
        }
        return liveData
    }

    /**
     * The field is cleared before invoking, so the callback runs once even if it leads back here
     * or to applySettings.
     */
    fun runPendingCallback() {
        val call = pendingCallback
        pendingCallback = null
        call?.invoke()
    }

    /**
     * Null settings change nothing, not even a pending callback. The interval is scaled by 1000,
     * e.g. 30 becomes 30000 ms. Only the first matching case posts: with isMaintenance and
     * forcedUpdate both 1, only code 3 is sent.
     */
    fun applySettings(settings: CommonApiSettings?, pendingCallback: (() -> Unit)?) {
        if (settings == null) return
        AccountSessionManager.getDataManager().setCommonApiSettings(settings)
        saveSettings(settings)
        settings.updateInterval?.let { time -> AccountSessionManager.getDataManager().setInterval(time.toInt() * 1000L) }
        // Dropping the old callback keeps a stale one from running after a response that no longer
        // reports maintenance.
        this.pendingCallback = null
        when {
            settings.isMaintenance == 1 -> {
                this.pendingCallback = pendingCallback
                updates.postValue(3)
            }
            settings.forcedUpdate == 1 -> updates.postValue(5)
            settings.isUpdateAvailable == 1 -> updates.postValue(4)
        }
    }

    /**
     * Posts null message, toast (with duration 1) and error and hides progress; pairs, states and
     * updates are left as they are.
     */
    open fun reset() {
        postMessage(null)
        showToast(null)
        postError(null)
        setProgress(false)
    }

    /**
     * Each emission first goes through handleResource. For ERROR, a toast is shown only when msg
     * is non-empty and there is no apiError, because an apiError was already posted; the
     * Exception's message is null when apiError is null.
     */
    fun <T> Flow<Resource<*>>.trackProgress(): Flow<CommonState<T>> {
        return map {
            handleResource(it)

            when (it.status) {
                Status.SUCCESS -> CommonState.Success((it.data as ApiResponse<*>?)?.data?.attribute as T)
                Status.ERROR -> {
                    if (it.apiError == null && it.msg?.isNotEmpty() == true) showToast(it.msg)
                    CommonState.Error(Exception(it.apiError?.message))
                }
                Status.LOADING -> CommonState.Fetching
            }
        }
    }

    /**
     * Every status other than LOADING hides progress.
     */
    fun handleResource(resource: Resource<*>) {
        setProgress(resource.status == Status.LOADING)
        if (resource.status == Status.ERROR) postError(resource.apiError)
    }

    /**
     * Passes block the body's data.attribute, or null when the call failed or the body or data is
     * null.
     */
    fun <T : Any> Call<ApiResponse<T?>?>.getAttribute(
        requestId: String? = null,
        pendingCallback: (() -> Unit)? = null,
        block: (t: T?) -> Unit
    ) = getResponseBody(requestId) {
        applySettings(it?.data?.appSettings, pendingCallback)
        block(it?.data?.attribute)
    }

    /**
     * code is the HTTP status, or 0 when the call failed without a response.
     */
    fun <T : Any> Call<ApiResponse<T>?>.getAttributeWithCode(
        requestId: String? = null,
        pendingCallback: (() -> Unit)? = null,
        block: (t: T?, code: Int) -> Unit
    ) = getResponseBodyWithCode(requestId) { response, code ->
        applySettings(response?.data?.appSettings, pendingCallback)
        block(response?.data?.attribute, code)
    }

    fun <T : Any> Call<ApiResponse<T?>?>.getResponseBody(
        requestId: String? = null,
        block: (ApiResponse<T?>?) -> Unit
    ) = getResponseBodyWithCode(requestId) { response, _ ->
        block(response)
    }

    /** The attribute of [call]'s body (null on failure), with the settings, progress and error handling of getAttribute. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getResponseBody(call: Call<ApiResponse<T>>, block: (T?) -> Unit) =
        (call as Call<ApiResponse<T?>?>).getAttribute(block = block)

    /** [call]'s body (null on failure), with the progress and error handling of getResponseBodyWithCode. */
    @JvmName("getResponseBodyOf")
    fun <T : Any?> getResponseBody(call: Call<T?>, requestId: String?, block: (T?) -> Unit) =
        call.getResponseBodyWithCode(requestId) { response, _ -> block(response) }

    /**
     * The loading flag and progress are cleared first in both callbacks, so block always runs with
     * progress hidden. Failure gives (null, 0). A 2xx gives the body, or null if reading it
     * throws. Any other status posts the parsed error if there is one and gives null with the real
     * code, e.g. (null, 404).
     */
    fun <T : Any?> Call<T?>.getResponseBodyWithCode(
        requestId: String? = null,
        block: (T?, code: Int) -> Unit
    ) {
        AccountSessionManager.getDataManager().setLoadingFlag(true)

        setProgress(true, requestId)

        enqueue(object : Callback<T?> {
            override fun onFailure(call: Call<T?>, t: Throwable) {
                AccountSessionManager.getDataManager().setLoadingFlag(false)
                setProgress(false, requestId)
                block(null, 0)
            }

            override fun onResponse(call: Call<T?>, response: Response<T?>) {
                val mData: T?
                AccountSessionManager.getDataManager().setLoadingFlag(false)

                setProgress(false, requestId)

                mData = if (response.isSuccessful) {
                    var data: T? = null
                    try {
                        data = response.body()
                    } catch (e: Exception) {
                        AppLogger.logThrowable(e)
                    }
                    data
                } else {
                    val error = response.toApiError(requestId)
                    if (error != null) postError(error)
                    null
                }
                block(mData, response.code())
            }
        })
    }

    /**
     * handleStatusCode runs before parsing, whatever the body holds. The JSON is tried as
     * ApiError, then as ApiMsgError converted to ApiError; if neither parses, the result is null.
     * string() reads and closes the OkHttp error body, so it can be read only once.
     */
    fun <T> Response<T>.toApiError(requestId: String? = null): ApiError? {
        return try {
            handleStatusCode(code())
            var apiError: ApiError? = null
            val errorBody = errorBody()?.string()

            if (errorBody != null) {
                try {
                    apiError = Gson().fromJson(errorBody, ApiError::class.java)
                } catch (e: Exception) {
                    AppLogger.logThrowable(e)
                    try {
                        val msgError = Gson().fromJson(errorBody, ApiMsgError::class.java)
                        apiError = msgError.toApiError()
                    } catch (e: Exception) {
                        // neither error format could be parsed
                    }
                }
            }

            apiError?.code = code()
            apiError?.requestId = requestId
            apiError
        } catch (e: Exception) {
            AppLogger.logThrowable(e)
            null
        }
    }

    fun postError(error: ApiError?) = errors.postValue(error)

    fun showToast(toast: String?, duration: Int = 1) = toasts.postValue(Pair(toast, duration))

    /**
     * Unlike the other posts this uses setValue, so it must be called on the main thread; a Failed
     * state first gets its code checked for 410.
     */
    fun postState(state: Stateful<*>) {
        if (state is Failed) handleStatusCode(state.code)
        this.states.value = state
    }

    fun postMessage(requestId: String?, msg: String) {
        postMessage(Pair(requestId, msg))
    }

    fun postUpdate(value: Int) = updates.postValue(value)

    fun postMessage(pair: Pair<String?, String>?) = messages.postValue(pair)

    /**
     * Overload for Int messages, posted to pairs with default duration 0; the String overload goes
     * to toasts with default 1.
     */
    fun showToast(message: Int, duration: Int = 0) = pairs.postValue(Pair(message, duration))

    /**
     * With no value yet, the Progress is built with the opposite visibility so the check below
     * passes: a first setProgress(false) posts Progress(false). The same object is mutated and
     * reposted, and a null requestId keeps the previous one. Repeating the current visibility
     * posts nothing.
     */
    fun setProgress(value: Boolean, requestId: String? = null) {
        val currentProgress = progress.value ?: Progress(!value, requestId)

        if (value == currentProgress.isVisible) return
        currentProgress.isVisible = value
        if (requestId != null) currentProgress.requestId = requestId
        progress.postValue(currentProgress)
    }

    fun getBearerToken() = "Bearer ${AccountSessionManager.getDataManager().storedAuthKey}"

    /**
     * Falls back to "en" when no language is stored.
     */
    fun getLanguage() = AccountSessionManager.getDataManager().lang ?: "en"

    fun showProgress(value: Boolean) = setProgress(value)

    // The call forms of the two extensions above, for calls typed without nullable arguments.
    @Suppress("UNCHECKED_CAST")
    fun <T> getResponseBodyWithCode(call: Call<T>, success: (T?, code: Int) -> Unit) =
        (call as Call<T?>).getResponseBodyWithCode(block = success)
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getAttributeWithCode(call: Call<ApiResponse<T>>, success: (T?, code: Int) -> Unit) =
        (call as Call<ApiResponse<T>?>).getAttributeWithCode(block = success)

    /**
     * Settings live here so they are shared across all instances of this ViewModel in the process.
     */
    companion object {
        private val mutableSettingsFlow = MutableStateFlow<CommonApiSettings?>(null)

        val settingsFlow: StateFlow<CommonApiSettings?> = mutableSettingsFlow

        // The first save stores apiSettings as is; later saves merge them into the current value
        // through copyNonNullValues.
        fun saveSettings(apiSettings: CommonApiSettings) {
            val currentSettings = mutableSettingsFlow.value?.copyNonNullValues(apiSettings) ?: apiSettings
            mutableSettingsFlow.value = currentSettings
        }
    }
}
