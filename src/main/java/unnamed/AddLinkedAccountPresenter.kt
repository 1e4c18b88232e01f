/*
 * Sends a request to link another phone number to the signed-in account and passes the outcome to
 * the view. addLinkedAccount first checks the stored auth key, builds a JSON body holding the
 * number, shows progress and enqueues the call. The callback then hides progress and either moves
 * to OTP entry, shows an error dialog built from the parsed error body, or shows a generic
 * message.
 */
package unnamed

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.IOException
import mm.cws.telenor.app.mvp.model.apierror.ApiError
import mm.cws.telenor.app.mvp.model.multi_account.AddLinkedAccountResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddLinkedAccountPresenter(dataManager: DataManager) : BasePresenter<AddAccountView>(dataManager), CallMeBackContract {
    override fun addLinkedAccount(phoneNumber: String) {
        // TextUtils.isEmpty is true for both null and empty, so the request goes out only when
        // some key is stored; otherwise only the default error is shown.
        if (!TextUtils.isEmpty(prefs.storedAuthKey) && prefs.storedAuthKey != "") {
            val requestJson = JsonObject()
            requestJson.addProperty("msisdn", phoneNumber)

            val json = requestJson.toString()

            // For the number 09123456789 the body is {"msisdn":"09123456789"}, sent as UTF-8 JSON.
            val body = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

            getView().showProgress()
            // The bearer token comes from AccountSessionManager.beginParentSession(), not from the
            // stored key checked above, and the language from prefs is passed first.
            getAccountApiService().callAddLinkedAccount(
                prefs.lang,
                "Bearer ${AccountSessionManager.beginParentSession()}",
                body
            )
                .enqueue(object : Callback<AddLinkedAccountResponse?> {
                    override fun onResponse(
                        call: Call<AddLinkedAccountResponse?>,
                        response: Response<AddLinkedAccountResponse?>
                    ) {
                        AppLogger.logTaggedText("add-account-response-code", "" + response.code())
                        when {

                            // When handleResponseCode returns true the body is never read: the
                            // popup-shown flag is reset and only the default error is shown.
                            handleResponseCode(response.code()) -> {
                                prefs.setPopupShown(false)
                                getView().hideProgress()
                                getView().showDefaultError()
                            }

                            else -> {
                                getView().hideProgress()

                                // Success needs a 2xx status, a body and non-null data, so a 2xx
                                // reply whose data is null falls into the error branch below.
                                if (response.isSuccessful && response.body() != null && response.body()?.data != null) {
                                    AppLogger.logTaggedText(
                                        "add-account-response",
                                        Gson().toJson(response.body())
                                    )
                                    val baseResponse = response.body()
                                    if (baseResponse != null) {
                                        getView().navigateToOtp(baseResponse, phoneNumber)
                                    }
                                } else {
                                    // The error body is parsed with the shared Retrofit instance's
                                    // converter for ApiError, with an empty annotation array.
                                    val errorConverter =
                                        ApiClient.getRetrofit()
                                            .responseBodyConverter<ApiError>(
                                                ApiError::class.java,
                                                arrayOfNulls<Annotation>(0)
                                            )
                                    // With no error body nothing is shown, leaving the view with
                                    // progress hidden and no message.
                                    if (response.errorBody() != null) {
                                        try {
                                            val apiError =
                                                response.errorBody()?.let { errorConverter.convert(it) }
                                            val errorMessage = apiError?.errors?.message?.message
                                            AppLogger.logTaggedError(
                                                "error message",
                                                errorMessage ?: ""
                                            )
                                            // A missing title or message falls back to "Failed" or
                                            // "Something went wrong".
                                            getView().showErrorDialog(
                                                apiError?.errors?.message?.title ?: "Failed",
                                                apiError?.errors?.message?.message ?: "Something went wrong"
                                            )
                                        } catch (e: IOException) {
                                            // handle failure to read error
                                            AppLogger.logThrowable(e)
                                            getView().showErrorMessage("")
                                        }
                                    }
                                }
                            }

                        }
                    }

                    // Retrofit calls this for network failures and for exceptions while building
                    // or reading the call, so the spinner is hidden before the generic message.
                    override fun onFailure(
                        call: Call<AddLinkedAccountResponse?>,
                        t: Throwable
                    ) {
                        AppLogger.logTaggedText("add-account-response-onFailure", t.message)
                        AppLogger.logThrowable(t)
                        getView().hideProgress()
                        getView().showErrorMessage("Something went wrong")
                    }
                })
        } else {
            getView().showDefaultError()
        }
    }
}
