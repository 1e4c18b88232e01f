/*
 * Sends a referral request for a msisdn and a device id, signed with HMAC-SHA256, and publishes
 * the outcome through stateFlow. A call moves the state to Loading, then to Success holding a
 * ReferralResult, or to Error. Each outcome also writes a stored version code to the session
 * manager: 0 after a 200 or a non-2xx response, and 1 after a 201 or a thrown failure.
 */
package mm.cws.telenor.app.homepage.dashboard.dashboardDialog

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import mm.cws.telenor.app.apiServiceInterfaces.HomeApiService
import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.mvp.model.referral.Attribute
import retrofit2.HttpException
import unnamed.AppLogger
import unnamed.HomeSessionManager
import unnamed.ReferralApiStatus as ReferralResult
import unnamed.ReferralState
import unnamed.generateMacHex

class ReferrerPopupViewModel(
    val dataManager: HomeSessionManager,
    private val homeApiService: HomeApiService,

) : ViewModel() {

    /**
     * Starts as Idle. Only this class writes it, and callers observe stateFlow.
     */
    private val mutableState = MutableStateFlow<ReferralState>(ReferralState.Idle)
    val stateFlow = mutableState.asStateFlow()

    /**
     * Success wraps failed outcomes too. Callers must read the first flag of the result.
     */
    private fun emitResult(result: ReferralResult) {
        mutableState.value = ReferralState.Success(result)
    }

    /**
     * Each call launches its own coroutine, so calls that overlap all write to the same state.
     */
    fun requestReferral(msisdn: String?, deviceId: String) = viewModelScope.launch {
        mutableState.value = ReferralState.Loading
        // A null msisdn is added as a JSON null.
        val jsonBody = JsonObject().apply {
            addProperty("msisdn", msisdn)
            addProperty("algo", deviceId)
        }
        AppLogger.log(jsonBody.toString())
        AppLogger.logTaggedText("json", jsonBody.toString())
        // The request body is signed with HMAC-SHA256
        val signature =
            generateMacHex("HMACSHA256", jsonBody.toString(), "HMAC_KEY_PLACEHOLDER")
        // The signature covers jsonBody.toString(), so the body must not change between signing
        // and sending.
        try {
            val response = homeApiService.apiReferral(signature, jsonBody)
            if (response.isSuccessful) {
                val apiResponse = response.body() as ApiResponse?
                val attribute: Attribute? = apiResponse?.data?.attribute as Attribute?

                AppLogger.logTaggedText("refferNow-response-body", Gson().toJson(response.body()))
                // A 200 response gives a success flag of true. If attribute.message is "Welcome",
                // the result is (true, "Welcome", true, 200). If there is no message, "Successful"
                // is used and the third flag is false.
                if (response.code() == 200) {
                    dataManager.setStoredVersionCode(0)
                    if (attribute != null && !TextUtils.isEmpty(attribute.message)) {
                        val result = ReferralResult(true, attribute.message, true, 200)
                        emitResult(result)
                    } else {
                        val result = ReferralResult(true, "Successful", false, 200)
                        emitResult(result)
                    }
                } else if (response.code() == 201) {
                    // A 201 response gives a success flag of false. It is otherwise built the same
                    // way, with "Please try again" when there is no message.
                    dataManager.setStoredVersionCode(1)
                    if (attribute != null && !TextUtils.isEmpty(attribute.message)) {
                        val result = ReferralResult(false, attribute.message, true, 201)
                        emitResult(result)
                    } else {
                        val result = ReferralResult(false, "Please try again", false, 201)
                        emitResult(result)
                    }
                }
            } else {
                dataManager.setStoredVersionCode(0)
                // The HttpException keeps the response, so observers can read the status code.
                mutableState.value = ReferralState.Error(HttpException(response))
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that clearing the ViewModel is not turned into a failure
            // result.
            throw e
        } catch (t: Throwable) {
            // Any other error, including network errors and failed casts, becomes a failure with
            // code 500.
            AppLogger.logTaggedText("refferNow-onFailure", t.message)
            dataManager.setStoredVersionCode(1)
            val result = ReferralResult(false, "Please try again", false, 500)
            emitResult(result)
        }
    }


}
