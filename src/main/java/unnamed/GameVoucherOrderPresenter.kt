/*
 * Sends game voucher checkout and OTP validation requests to the shop API and reports the outcome
 * to an OrderView. Each method first needs a stored auth key; without one it reports session
 * expiry and sends nothing. With a key it shows loading, builds a JSON body and enqueues the call
 * with the language and a bearer token. Each callback hides loading and takes one of three paths:
 * session expiry when handleResponseCode says so, a success callback when the body carries data,
 * or an error parsed from the error body. Transport failures show a generic message.
 */
package unnamed

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.IOException
import mm.cws.telenor.app.mvp.model.apierror.ApiError
import mm.cws.telenor.app.mvp.model.xshop.order.GameVoucherOrderCheckout
import mm.cws.telenor.app.mvp.model.xshop.order.OtpValidationSuccessResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GameVoucherOrderPresenter(dataManager: HomeSessionManager) :
    BasePresenter<OrderView>(dataManager), PresenterContract {
    fun checkoutOrder(id: Int) {
        // TextUtils.isEmpty is true for both null and empty text, so only a present, non-empty key
        // reaches the request.
        if (!TextUtils.isEmpty(prefs.getStoredAuthKey()) && prefs.getStoredAuthKey() != "") {
            (view2 as OrderView).showLoading()
            val jsonBuilder = JsonObject()
            // For id 42 the body is {"requestId":42}.
            jsonBuilder.addProperty("requestId", id)
            val json = jsonBuilder.toString()
            val jsonObject = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            // The call is enqueued, so this method returns before any result and the view is
            // updated later from the callbacks.
            shopApiService.callCheckoutOrder(
                prefs.lang,
                "Bearer " + prefs.getStoredAuthKey(),
                jsonObject
            ).enqueue(object : Callback<GameVoucherOrderCheckout> {
                override fun onResponse(call: Call<GameVoucherOrderCheckout>, response: Response<GameVoucherOrderCheckout>) {
                    AppLogger.logTaggedText(
                        "xShop-order-checkout-response-code",
                        response.code().toString()
                    )
                    (view2 as OrderView).hideLoading()
                    // A true result here wins over the status and body checks: the popup flag is
                    // reset and the view is told the session expired.
                    if (handleResponseCode(response.code())) {
                        prefs.setPopupShown(false)
                        (view2 as OrderView).hideLoading()
                        (view2 as OrderView).onSessionExpired()
                    } else if (response.isSuccessful && response.body() != null && (response.body() as GameVoucherOrderCheckout?)?.data != null) {
                        AppLogger.logTaggedText(
                            "xShop-order-checkout-response",
                            Gson().toJson(response.body())
                        )
                        // Reached only for a successful status with a body whose data is non-null;
                        // a successful status with null data goes to the error branch.
                        val res = response.body() as GameVoucherOrderCheckout?
                        if (res != null) {
                            (view2 as OrderView).onOrderCheckoutSuccess(res)
                        }
                    } else {
                        // The ApiError converter comes from ApiClient's Retrofit instance, so
                        // error bodies are read with that instance's configured converters.
                        val converter =
                            ApiClient.getRetrofit()
                                .responseBodyConverter<ApiError>(ApiError::class.java, arrayOfNulls<Annotation>(0))
                        // Retrofit gives no error body for successful statuses, so a success with
                        // null data ends here with loading hidden and no message shown.
                        if (response.errorBody() != null) {
                            try {
                                val errorBody = response.errorBody()
                                val error = if (errorBody != null) converter.convert(errorBody) else null
                                // A missing message logs as an empty string, while the view gets a
                                // generic fallback text.
                                AppLogger.logTaggedMessage(
                                    "error message",
                                    error?.errors?.message?.message ?: ""
                                )
                                (view2 as OrderView).showError(
                                    error?.errors?.message?.message ?: "Something went wrong"
                                )
                            } catch (e: IOException) {
                                // If the error body cannot be read, the view still gets an error
                                // call, but with empty text.
                                AppLogger.logThrowable(e)
                                (view2 as OrderView).showError("")
                            }
                        }
                    }
                }

                // Runs when no HTTP response arrived, such as a network error, so there is no
                // status code or error body to inspect.
                override fun onFailure(call: Call<GameVoucherOrderCheckout>, t: Throwable) {
                    AppLogger.logTaggedText("xShop-order-checkout-response-onFailure", t.message)
                    AppLogger.logThrowable(t)
                    (view2 as OrderView).hideLoading()
                    (view2 as OrderView).showError("Something went wrong")
                }
            })
            // This return keeps the onSessionExpired call below for the case with no auth key.
            return
        }
        (view2 as OrderView).onSessionExpired()
    }

    /**
     * Follows the same key check, loading and three-way response handling as checkoutOrder, but
     * sends the OTP and shows errors in a dialog.
     */
    fun validateOtp(otp: String, id: Int) {
        if (!TextUtils.isEmpty(prefs.getStoredAuthKey()) && prefs.getStoredAuthKey() != "") {
            (view2 as OrderView).showLoading()
            val jsonBuilder = JsonObject()
            jsonBuilder.addProperty("otp", otp)
            // For otp "1234" and id 7 the body is {"otp":"1234","requestId":7}.
            jsonBuilder.addProperty("requestId", id)
            val json = jsonBuilder.toString()
            val jsonObject = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            shopApiService.callValidateOtp(
                prefs.lang,
                "Bearer " + prefs.getStoredAuthKey(),
                jsonObject
            ).enqueue(object : Callback<OtpValidationSuccessResponse> {
                override fun onResponse(call: Call<OtpValidationSuccessResponse>, response: Response<OtpValidationSuccessResponse>) {
                    // These log tags are the same as checkout's, so the two requests cannot be
                    // told apart by tag in the logs.
                    AppLogger.logTaggedText(
                        "xShop-order-checkout-response-code",
                        response.code().toString()
                    )
                    (view2 as OrderView).hideLoading()
                    if (handleResponseCode(response.code())) {
                        prefs.setPopupShown(false)
                        (view2 as OrderView).hideLoading()
                        (view2 as OrderView).onSessionExpired()
                    } else if (response.isSuccessful && response.body() != null && (response.body() as OtpValidationSuccessResponse?)?.data != null) {
                        AppLogger.logTaggedText(
                            "xShop-order-checkout-response",
                            Gson().toJson(response.body())
                        )
                        val res = response.body() as OtpValidationSuccessResponse?
                        if (res != null) {
                            (view2 as OrderView).onOtpValidationSuccess(res)
                        }
                    } else {
                        val converter =
                            ApiClient.getRetrofit()
                                .responseBodyConverter<ApiError>(ApiError::class.java, arrayOfNulls<Annotation>(0))
                        if (response.errorBody() != null) {
                            try {
                                val errorBody = response.errorBody()
                                val error = if (errorBody != null) converter.convert(errorBody) else null
                                // The dialog's title and message fall back on their own, so a
                                // parsed error with only a message still gets the "Invalid Otp"
                                // title.
                                AppLogger.logTaggedMessage(
                                    "error message",
                                    error?.errors?.message?.message ?: ""
                                )
                                (view2 as OrderView).showErrorDialog(
                                    error?.errors?.message?.title ?: "Invalid Otp",
                                    error?.errors?.message?.message ?: "Something went wrong"
                                )
                            } catch (e: IOException) {
                                // An unreadable error body shows an empty plain error, not the
                                // dialog used for parsed errors.
                                AppLogger.logThrowable(e)
                                (view2 as OrderView).showError("")
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<OtpValidationSuccessResponse>, t: Throwable) {
                    AppLogger.logTaggedText("xShop-order-checkout-response-onFailure", t.message)
                    AppLogger.logThrowable(t)
                    (view2 as OrderView).hideLoading()
                    (view2 as OrderView).showError("Something went wrong")
                }
            })
            return
        }
        (view2 as OrderView).onSessionExpired()
    }
}
