/*
 * Sends OTP resend and OTP validation requests for the view. Each method first requires a stored
 * auth key, then sets the popup flag, shows progress, and posts a small JSON body with the
 * language and a bearer token. Results arrive asynchronously through Retrofit callbacks. Every
 * callback path clears the popup flag and hides progress before telling the view the outcome.
 * Statuses flagged by handleResponseCode end in showSessionExpired, and network failures show a
 * generic error. Resend passes other non-success responses to handleError, while validate parses
 * the error body into ApiError itself.
 */
package unnamed

import android.text.TextUtils
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import mm.cws.telenor.app.mvp.model.apierror.ApiError
import mm.cws.telenor.app.mvp.model.fnf.ResendOtpResponse
import mm.cws.telenor.app.mvp.model.fnf.ValidateOtpResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FnfOtpPresenter(private val dataManager: HomeSessionManager) : BasePresenter<OtpView>(dataManager), PresenterContract {

    fun resendOtp(requestId: Int, requestType: String) {
        val storedAuthKey = dataManager.storedAuthKey
        // TextUtils.isEmpty covers both null and empty keys. The early return leaves the popup
        // flag and the progress indicator untouched.
        if ("" == storedAuthKey || TextUtils.isEmpty(storedAuthKey)) {
            getView().showSessionExpired()
            return
        }
        // Set before the request starts; each callback path resets it.
        dataManager.popupShown = true
        getView().showProgress()
        // For requestId 5, the body becomes {"requestType":<given>,"requestId":5}, with the id as
        // a JSON number.
        val json = JsonObject()
        json.addProperty("requestType", requestType)
        json.addProperty("requestId", requestId)
        val jsonString = json.toString()
        val body = jsonString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val call = accountApiService.callResendOtp(dataManager.lang, "Bearer " + dataManager.storedAuthKey, body)
        call.enqueue(object : Callback<ResendOtpResponse> {
            override fun onFailure(call: Call<ResendOtpResponse>, t: Throwable) {
                AppLogger.logThrowable(t)
                dataManager.popupShown = false
                getView().hideProgress()
                getView().showError("Something went wrong.")
            }

            override fun onResponse(call: Call<ResendOtpResponse>, response: Response<ResendOtpResponse>) {
                // Checked before isSuccessful, so a flagged code ends the session even when the
                // status counts as successful.
                if (handleResponseCode(response.code())) {
                    dataManager.popupShown = false
                    getView().hideProgress()
                    getView().showSessionExpired()
                    return
                }
                dataManager.popupShown = false
                getView().hideProgress()
                // A successful response with a null body only hides progress, and the view gets no
                // result.
                if (response.isSuccessful) {
                    val resposneDataObj = response.body() as ResendOtpResponse?
                    if (resposneDataObj != null) {
                        getView().onResendOtpSuccess(resposneDataObj)
                        return
                    }
                } else {
                    handleError(response)
                }
            }
        })
    }

    fun validateOtp(otp: String, requestId: Int) {
        val storedAuthKey = dataManager.storedAuthKey
        if ("" == storedAuthKey || TextUtils.isEmpty(storedAuthKey)) {
            getView().showSessionExpired()
            return
        }
        dataManager.popupShown = true
        getView().showProgress()
        val json = JsonObject()
        json.addProperty("otp", otp)
        json.addProperty("requestId", requestId)
        val jsonString = json.toString()
        val body = jsonString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val call = accountApiService.callValidateOtpResponse(dataManager.lang, "Bearer " + dataManager.storedAuthKey, body)
        call.enqueue(object : Callback<ValidateOtpResponse> {
            override fun onFailure(call: Call<ValidateOtpResponse>, t: Throwable) {
                AppLogger.logThrowable(t)
                dataManager.popupShown = false
                getView().hideProgress()
                getView().showError("Something went wrong.")
            }

            override fun onResponse(call: Call<ValidateOtpResponse>, response: Response<ValidateOtpResponse>) {
                if (handleResponseCode(response.code())) {
                    dataManager.popupShown = false
                    getView().hideProgress()
                    getView().showSessionExpired()
                    return
                }
                dataManager.popupShown = false
                getView().hideProgress()
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        val resposneDataObj = response.body() as ValidateOtpResponse?
                        if (resposneDataObj != null) {
                            // If any link in data.attribute.response is null, the dialog falls
                            // back to an empty title and message.
                            val result = resposneDataObj.data?.attribute?.response
                            getView().showMessageDialog(result?.title ?: "", result?.message ?: "")
                            return
                        }
                    }
                } else {
                    // The converter comes from the shared Retrofit instance and is requested with
                    // no annotations.
                    val converter = ApiClient.getRetrofit().responseBodyConverter<ApiError>(ApiError::class.java, arrayOfNulls(0))
                    // A null error body produces no dialog; progress has already been hidden.
                    if (response.errorBody() != null) {
                        try {
                            val error = response.errorBody()?.let { converter.convert(it) }
                            AppLogger.logTaggedError("error message", error?.errors?.message?.message ?: "")
                            getView().showErrorDialog(error?.errors?.message?.title ?: "Invalid Otp", error?.errors?.message?.message ?: "Something went wrong")
                        } catch (e: IOException) {
                            AppLogger.logThrowable(e)
                            getView().showError("")
                        }
                    }
                }
            }
        })
    }
}
