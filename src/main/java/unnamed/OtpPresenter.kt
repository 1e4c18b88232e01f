package unnamed

import android.text.TextUtils
import mm.cws.telenor.app.mvp.model.apierror.ApiError
import mm.cws.telenor.app.mvp.model.balance_transfer.BalanceTransfer
import mm.cws.telenor.app.mvp.model.multi_account.AddAccountOtpValidationResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.lang.annotation.Annotation

class OtpPresenter(dataManager: HomeSessionManager) : BasePresenter(dataManager),
    PresenterContract {

    fun validateOtp(otp: String, requestId: Int) {
        val localSession = SessionManager

               // An empty parent session token ends the call here, before loading is shown or any
               // request is sent.
               if (TextUtils.isEmpty(localSession.beginParentSession())) {
            (view as AddAccountView).showSessionExpired();
            return
        }

        (this.view as AddAccountView).showLoading()
        val jsonBuilder = JsonBuilder();
        jsonBuilder.putString("otp", otp);
        jsonBuilder.putInt("requestId", requestId);


        val body = jsonBuilder.toString().toRequestBody(
            "application/json; charset=utf-8".toMediaTypeOrNull()
        )

        accountApiService.callValidateOtp(
            dataManager.appLocale, "Bearer " + localSession.beginParentSession(),
            body
        )
            .enqueue(object : Callback<Any> {
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    AppLogger.logThrowable(t)
                    (view as AddAccountView).hideLoading()
                    (view as AddAccountView).showError("Something went wrong")
                }

                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    (view as AddAccountView).hideLoading()
                    // Session expiry is checked before the body, so an expired session never
                    // reaches success or error handling.
                    if (isSessionExpired(response.code())) {
                        // Resets popupShown before showing the session-expired state.
                        dataManager.popupShown = (false)
                        (view as AddAccountView).hideLoading()
                        (view as AddAccountView).showSessionExpired()
                        return
                    }
                    // Success needs a 2xx code, a non-null body and non-null data; the body is
                    // cast to AddAccountOtpValidationResponse, and anything else falls through to
                    // error parsing.
                    if (response.isSuccessful && response.body() != null && (response.body() as AddAccountOtpValidationResponse?)?.data != null) {
                        // Clears dashboardPopups only after an OTP validates.
                        dataManager.dashboardPopups = null;
                        val otpValidationResponse =  response.body() as AddAccountOtpValidationResponse?
                        otpValidationResponse?.let {
                            (view as AddAccountView).showOtpValidation(it)
                        }
                        return
                    }


                    // Error bodies are parsed with the shared Retrofit instance's converter into
                    // ApiError.
                    val errorConverter: retrofit2.Converter<ResponseBody, ApiError> =
                        ApiClient.getRetrofit().responseBodyConverter(
                            ApiError::class.java,
                            arrayOfNulls<Annotation>(0)
                        )

                    // With no error body, nothing is shown beyond hiding the loader.
                    if (response.errorBody() != null) {
                        try {
                            val error: ApiError? = response.errorBody()?.let {
                                errorConverter.convert(
                                    it
                                )
                            }
                            // The server's title and message go to showSuccessMessage, defaulting
                            // to "Invalid Otp" and "Something went wrong" when missing.
                            AppLogger.logTaggedError("error message", error?.errors?.message?.message?:"" )
                            (view as AddAccountView).showSuccessMessage(error?.errors?.message?.title?:"Invalid Otp",error?.errors?.message?.message ?:"Something went wrong")
                        } catch (e: IOException) {
                            AppLogger.logThrowable(e)
                            (view as AddAccountView).showError("")
                        }
                    }
                }
            })


    }

    fun resendOtp(requestId: Int, requestType: String) {
        val localSession = SessionManager

        // Same guard as validateOtp: an empty parent session token sends no request.
        if (TextUtils.isEmpty(localSession.beginParentSession())) {
            (view as AddAccountView).showSessionExpired();
            return
        }
        (this.view as AddAccountView).showLoading()
        val jsonBuilder = JsonBuilder();
        jsonBuilder.putInt("requestId", requestId);
        jsonBuilder.putString("requestType", requestType);

        val body = jsonBuilder.toString().toRequestBody(
            "application/json; charset=utf-8".toMediaTypeOrNull()
        )

        shopApiService.resendOTP(
            dataManager.appLocale,
            "Bearer " + localSession.beginParentSession(),
            body
        ).enqueue(object :
            Callback<Any> {
            override fun onFailure(call: Call<Any>, t: Throwable) {
                AppLogger.logThrowable(t)
                (view as AddAccountView).hideLoading()
                (view as AddAccountView).showError("Something went wrong")
            }

            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                // Here expiry is checked before hiding the loader, so every branch hides it
                // itself.
                if (isSessionExpired(response.code())) {
                    dataManager.popupShown = (false)
                    (view as AddAccountView).hideLoading()
                    (view as AddAccountView).showSessionExpired()
                    return
                }
                (view as AddAccountView).hideLoading()
                // A successful resend is read as BalanceTransfer; it needs non-null data to count
                // as success.
                if (response.isSuccessful && response.body() != null && (response.body() as BalanceTransfer?)?.data != null) {
                    val redeemResponse: BalanceTransfer? = response.body() as BalanceTransfer?
                    redeemResponse?.let {
                        (view as AddAccountView).showBalanceTransfer(it)
                    }
                    return
                }


                val errorConverter: retrofit2.Converter<ResponseBody, ApiError> =
                    ApiClient.getRetrofit().responseBodyConverter(
                        ApiError::class.java,
                        arrayOfNulls<Annotation>(0)
                    )

                // Same ApiError handling and fallbacks as in validateOtp.
                if (response.errorBody() != null) {
                    try {
                        val error: ApiError? = response.errorBody()?.let {
                            errorConverter.convert(
                                it
                            )
                        }
                        AppLogger.logTaggedError("error message", error?.errors?.message?.message?:"" )
                        (view as AddAccountView).showSuccessMessage(error?.errors?.message?.title?:"Invalid Otp",error?.errors?.message?.message ?:"Something went wrong")
                    } catch (e: IOException) {
                        AppLogger.logThrowable(e)
                        (view as AddAccountView).showError("")
                    }
                }
            }
        })


    }

}
