package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.local_auth.data.LocalAuthApi
import mm.cws.telenor.app.local_auth.data.model.HeAttribute
import mm.cws.telenor.app.local_auth.data.model.OtpAttribute
import mm.cws.telenor.app.mvp.model.jwt.Attribute
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The sign-in flow of LocalAuthActivity (local-auth endpoints). The activity's instance is shared by
 * its fragments: it carries the code that was sent (otpAttribute), the progress the activity shows
 * (showLoadingDialog) and the session the server issued (authAttribute), which the activity saves.
 * A fragment's own instance makes the requests, so their errors reach that fragment.
 */
class LocalAuthViewModel : AppApiViewModel() {

    private val api: LocalAuthApi by lazy { ServiceFactory.create(LocalAuthApi::class.java) }

    val showLoadingDialog = MutableLiveData<ShowLoadingDialog>()

    val authAttribute = MutableLiveData<Attribute>()

    var otpAttribute: OtpAttribute? = null

    /** Sends a one-time code to the number; null when the server refuses it. */
    fun sendOtp(msisdn: String): LiveData<OtpAttribute?> {
        val result = MutableLiveData<OtpAttribute?>()
        val body = JsonObject().apply { addProperty("msisdn", msisdn) }
        api.sendOtp(getLanguage(), msisdn, body).enqueueFor("sendOtp") { result.postValue(it?.data?.attribute) }
        return result
    }

    /** Checks the code the user typed; the server's answer carries the session, null on a refusal. */
    fun verifyOtp(otpAttribute: OtpAttribute): LiveData<ApiResponse<Attribute>?> {
        val result = MutableLiveData<ApiResponse<Attribute>?>()
        api.verifyOtp(getLanguage(), otpAttribute).enqueueFor("verifyOtp") { result.postValue(it) }
        return result
    }

    /**
     * Header enrichment: over the mobile network the operator's gateway tells the server the
     * number, which answers with a code for it (getHeCode), the number itself (getHeMsisdn), and a
     * session for the code (submitHeCode). Off the mobile network the first call fails and the user
     * signs in with the number and a one-time code.
     */
    fun getHeCode(): LiveData<HeAttribute?> {
        val result = MutableLiveData<HeAttribute?>()
        api.getHeCode(heUrl("he-auth")).enqueueFor("getHeCode") { result.postValue(it?.data?.attribute) }
        return result
    }

    fun getHeMsisdn(): LiveData<HeAttribute?> {
        val result = MutableLiveData<HeAttribute?>()
        api.getHeMsisdn(heUrl("get-msisdn")).enqueueFor("getHeMsisdn") { result.postValue(it?.data?.attribute) }
        return result
    }

    fun submitHeCode(heAttribute: HeAttribute): LiveData<Attribute?> {
        val result = MutableLiveData<Attribute?>()
        val body = JsonObject().apply {
            addProperty("code", heAttribute.code)
            addProperty("msisdn", heAttribute.msisdn)
        }
        api.submitHeCode(getLanguage(), body).enqueueFor("submitHeCode") { result.postValue(it?.data?.attribute) }
        return result
    }

    private fun heUrl(endpoint: String) =
        BaseUrlProvider.getHeUrl() + "v1/" + getLanguage() + "/local-auth/" + endpoint + "?connection-type=3g"

    /**
     * Sends the call; the body goes to [block], or null when the call fails, in which case the
     * server's error is posted for the screen (tagged with [requestId]).
     */
    private fun <T> Call<ApiResponse<T>>.enqueueFor(requestId: String, block: (ApiResponse<T>?) -> Unit) {
        setProgress(true, requestId)
        enqueue(object : Callback<ApiResponse<T>> {
            override fun onFailure(call: Call<ApiResponse<T>>, t: Throwable) {
                AppLogger.logThrowable(t)
                setProgress(false, requestId)
                block(null)
            }

            override fun onResponse(call: Call<ApiResponse<T>>, response: Response<ApiResponse<T>>) {
                setProgress(false, requestId)
                if (response.isSuccessful) {
                    val body = response.body()
                    applySettings(body?.data?.appSettings, null)
                    block(body)
                } else {
                    response.toApiError(requestId)?.let { postError(it) }
                    block(null)
                }
            }
        })
    }
}
