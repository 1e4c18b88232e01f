/*
 * Sends OTP validation and OTP resend requests for the parent account and reports each outcome to
 * an AddAccountOtpView. Both methods follow one flow: read the parent session token, stop with the
 * session-expired view if it is empty, show loading, post a small JSON body with the language and
 * a Bearer header, then handle the asynchronous Retrofit callback. Codes that handleResponseCode
 * flags end in the session-expired view. Replies with data go to a success view call. Other
 * replies are decoded as ApiError and shown as a title and message.
 */
package unnamed

import android.text.TextUtils
import com.google.gson.JsonObject
import mm.cws.telenor.app.mvp.model.apierror.ApiError
import mm.cws.telenor.app.mvp.model.balance_transfer.BalanceTransfer
import mm.cws.telenor.app.mvp.model.multi_account.AddAccountOtpValidationResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

class OtpPresenter(dataManager: HomeSessionManager) : BasePresenter<AddAccountOtpView>(dataManager),
    PresenterContract {

    /**
     * Validates an entered code for an earlier request. Only loading is shown before the method
     * returns, and the result reaches the view later through the callback.
     */
    fun validateOtp(otp: String, requestId: Int) {
        val localSession = AccountSessionManager

               // An empty token (null or zero-length, per TextUtils.isEmpty) means there is no
               // parent session, so no request is sent and loading is never shown.
               if (TextUtils.isEmpty(localSession.beginParentSession())) {
            getView().showSessionExpired();
            return
        }

        getView().showLoading()
        // For otp "123456" and requestId 7 the body becomes {"otp":"123456","requestId":7}, so
        // requestId stays a JSON number.
        val jsonBuilder = JsonObject();
        jsonBuilder.addProperty("otp", otp);
        jsonBuilder.addProperty("requestId", requestId);


        val body = jsonBuilder.toString().toRequestBody(
            "application/json; charset=utf-8".toMediaTypeOrNull()
        )

        accountApiService.callValidateOtp(
            prefs.lang, "Bearer " + localSession.beginParentSession(),
            body
        )
            .enqueue(object : Callback<AddAccountOtpValidationResponse> {
                // Runs when no HTTP response was obtained, such as on a network error, so the view
                // gets a fixed generic message.
                override fun onFailure(call: Call<AddAccountOtpValidationResponse>, t: Throwable) {
                    AppLogger.logThrowable(t)
                    getView().hideLoading()
                    getView().showError("Something went wrong")
                }

                override fun onResponse(call: Call<AddAccountOtpValidationResponse>, response: Response<AddAccountOtpValidationResponse>) {
                    getView().hideLoading()
                    // This check comes before the success test, so a flagged code ends in the
                    // session-expired view even if the body has data; popupShown is reset to false
                    // first.
                    if (handleResponseCode(response.code())) {
                        prefs.popupShown = (false)
                        getView().hideLoading()
                        getView().showSessionExpired()
                        return
                    }
                    // Success needs a 2xx code, a parsed body and non-null data. Only then are
                    // dashboardPopups cleared and the response passed to the view.
                    if (response.isSuccessful && response.body() != null && (response.body() as AddAccountOtpValidationResponse?)?.data != null) {
                        prefs.dashboardPopups = null;
                        val otpValidationResponse =  response.body() as AddAccountOtpValidationResponse?
                        otpValidationResponse?.let {
                            getView().showOtpValidation(it)
                        }
                        return
                    }


                    // The converter comes from the instance that ApiClient.getRetrofit returns,
                    // with no annotations, and decodes the error body as ApiError.
                    val errorConverter: retrofit2.Converter<ResponseBody, ApiError> =
                        ApiClient.getRetrofit().responseBodyConverter(
                            ApiError::class.java,
                            arrayOfNulls<Annotation>(0)
                        )

                    // A 2xx reply whose data is null has no error body, so it reaches none of the
                    // view calls below and the view only has loading hidden.
                    if (response.errorBody() != null) {
                        try {
                            val error: ApiError? = response.errorBody()?.let {
                                errorConverter.convert(
                                    it
                                )
                            }
                            AppLogger.logTaggedError("error message", error?.errors?.message?.message?:"" )
                            // A missing title falls back to "Invalid Otp" and a missing message to
                            // "Something went wrong". The server text is reported through
                            // showSuccessMessage.
                            getView().showSuccessMessage(error?.errors?.message?.title?:"Invalid Otp",error?.errors?.message?.message ?:"Something went wrong")
                        } catch (e: IOException) {
                            AppLogger.logThrowable(e)
                            getView().showError("")
                        }
                    }
                }
            })


    }

    /**
     * Asks the shop API to send a new code for requestId, tagged with requestType. The reply is
     * handled as in validateOtp except where noted below.
     */
    fun resendOtp(requestId: Int, requestType: String) {
        val localSession = AccountSessionManager

        if (TextUtils.isEmpty(localSession.beginParentSession())) {
            getView().showSessionExpired();
            return
        }
        getView().showLoading()
        val jsonBuilder = JsonObject();
        jsonBuilder.addProperty("requestId", requestId);
        jsonBuilder.addProperty("requestType", requestType);

        val body = jsonBuilder.toString().toRequestBody(
            "application/json; charset=utf-8".toMediaTypeOrNull()
        )

        shopApiService.resendOTP(
            prefs.lang,
            "Bearer " + localSession.beginParentSession(),
            body
        ).enqueue(object :
            Callback<BalanceTransfer> {
            override fun onFailure(call: Call<BalanceTransfer>, t: Throwable) {
                AppLogger.logThrowable(t)
                getView().hideLoading()
                getView().showError("Something went wrong")
            }

            override fun onResponse(call: Call<BalanceTransfer>, response: Response<BalanceTransfer>) {
                // Unlike in validateOtp, loading is hidden only after this check, and the flagged
                // branch hides it itself.
                if (handleResponseCode(response.code())) {
                    prefs.popupShown = (false)
                    getView().hideLoading()
                    getView().showSessionExpired()
                    return
                }
                getView().hideLoading()
                // A successful reply with data goes to showBalanceTransfer, and dashboardPopups
                // are left untouched.
                if (response.isSuccessful && response.body() != null && (response.body() as BalanceTransfer?)?.data != null) {
                    val redeemResponse: BalanceTransfer? = response.body() as BalanceTransfer?
                    redeemResponse?.let {
                        getView().showBalanceTransfer(it)
                    }
                    return
                }


                val errorConverter: retrofit2.Converter<ResponseBody, ApiError> =
                    ApiClient.getRetrofit().responseBodyConverter(
                        ApiError::class.java,
                        arrayOfNulls<Annotation>(0)
                    )

                if (response.errorBody() != null) {
                    try {
                        val error: ApiError? = response.errorBody()?.let {
                            errorConverter.convert(
                                it
                            )
                        }
                        AppLogger.logTaggedError("error message", error?.errors?.message?.message?:"" )
                        getView().showSuccessMessage(error?.errors?.message?.title?:"Invalid Otp",error?.errors?.message?.message ?:"Something went wrong")
                    } catch (e: IOException) {
                        AppLogger.logThrowable(e)
                        getView().showError("")
                    }
                }
            }
        })


    }

}
