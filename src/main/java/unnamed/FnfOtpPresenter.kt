package unnamed

import android.text.TextUtils
import java.io.IOException
import mm.cws.telenor.app.mvp.model.apierror.ApiError
import mm.cws.telenor.app.mvp.model.fnf.ResendOtpResponse
import mm.cws.telenor.app.mvp.model.fnf.ValidateOtpResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FnfOtpPresenter(dataManager: HomeSessionManager) : BasePresenter(dataManager), PresenterContract {

    fun resendOtp(requestId: Int, requestType: String) {
        val storedAuthKey = dataManager.storedAuthKey
        // Without a stored auth key no request is made and the session-expired view is shown.
        if ("" == storedAuthKey || TextUtils.isEmpty(storedAuthKey)) {
            mvpView.showSessionExpired()
            return
        }
        // popupShown stays true while the request runs and is reset on every callback path.
        dataManager.popupShown = true
        mvpView.showProgress()
        val json = JsonBuilder()
        json.addProperty("requestType", requestType)
        json.addProperty("requestId", requestId)
        val jsonString = json.toString()
        val body = RequestBody.create(jsonString, MediaType.parse("application/json; charset=utf-8"))
        val call = accountApiService.callResendOtp(dataManager.lang, "Bearer " + dataManager.storedAuthKey, body)
        call.enqueue(object : Callback<Any> {
            override fun onFailure(call: Call<Any>, t: Throwable) {
                AppLogger.logThrowable(t)
                dataManager.popupShown = false
                mvpView.hideProgress()
                mvpView.showError("Something went wrong.")
            }

            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                // When isSuccessCode accepts the status, the session-expired view is shown and the
                // body is never read.
                if (isSuccessCode(response.code())) {
                    dataManager.popupShown = false
                    mvpView.hideProgress()
                    mvpView.showSessionExpired()
                    return
                }
                dataManager.popupShown = false
                mvpView.hideProgress()
                if (response.isSuccessful) {
                    // A successful response with no body only hides progress; nothing else is
                    // shown.
                    val resposneDataObj = response.body() as ResendOtpResponse?
                    if (resposneDataObj != null) {
                        mvpView.showResendSuccess(resposneDataObj)
                        return
                    }
                } else {
                    // Unsuccessful responses go to the shared handleError, unlike validateOtp,
                    // which parses the error body itself.
                    handleError(response)
                }
            }
        })
    }

    fun validateOtp(otp: String, requestId: Int) {
        val storedAuthKey = dataManager.storedAuthKey
        if ("" == storedAuthKey || TextUtils.isEmpty(storedAuthKey)) {
            mvpView.showSessionExpired()
            return
        }
        dataManager.popupShown = true
        mvpView.showProgress()
        val json = JsonBuilder()
        json.addProperty("otp", otp)
        json.addProperty("requestId", requestId)
        val jsonString = json.toString()
        val body = RequestBody.create(jsonString, MediaType.parse("application/json; charset=utf-8"))
        val call = accountApiService.callValidateOtpResponse(dataManager.lang, "Bearer " + dataManager.storedAuthKey, body)
        call.enqueue(object : Callback<Any> {
            override fun onFailure(call: Call<Any>, t: Throwable) {
                AppLogger.logThrowable(t)
                dataManager.popupShown = false
                mvpView.hideProgress()
                mvpView.showError("Something went wrong.")
            }

            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                if (isSuccessCode(response.code())) {
                    dataManager.popupShown = false
                    mvpView.hideProgress()
                    mvpView.showSessionExpired()
                    return
                }
                dataManager.popupShown = false
                mvpView.hideProgress()
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        val resposneDataObj = response.body() as ValidateOtpResponse?
                        if (resposneDataObj != null) {
                            mvpView.showOtpValidated(resposneDataObj)
                            return
                        }
                    }
                } else {
                    // Error bodies are parsed as ApiError; a missing title or message falls back
                    // to fixed text, and a parse failure shows an empty error.
                    val converter = ApiClient.retrofit.responseBodyConverter<ApiError>(ApiError::class.java, arrayOfNulls(0))
                    if (response.errorBody() != null) {
                        try {
                            val error = response.errorBody()?.let { converter.convert(it) }
                            AppLogger.logTaggedError("error message", error?.errors?.message?.message ?: "")
                            mvpView.showErrorDialog(error?.errors?.message?.title ?: "Invalid Otp", error?.errors?.message?.message ?: "Something went wrong")
                        } catch (e: IOException) {
                            AppLogger.logThrowable(e)
                            mvpView.showError("")
                        }
                    }
                }
            }
        })
    }
}
