/*
 * Loads turbo speed data and sends subscribe or unsubscribe requests through the account API,
 * reporting to the attached TurboSpeedView. Each call checks for a stored auth key, shows loading
 * and enqueues an asynchronous Retrofit call carrying the language and a Bearer token. Both
 * callbacks hide loading first, then treat HTTP 401 as an expired session, pass the body on
 * success, or show an error.
 */
package unnamed

import android.text.TextUtils
import org.json.JSONObject
import mm.cws.telenor.app.mvp.model.turbo_speed.TurboSpeedResponse
import mm.cws.telenor.app.mvp.model.turbo_speed.TurboSpeedSubscriptionResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TurboSpeedPresenter constructor(private val dataManager: HomeSessionManager) :
        BasePresenter<TurboSpeedView>(dataManager) {

    fun fetchTurboSpeed() {
        // Without a stored key no request is made and the user is sent to login instead.
        if (TextUtils.isEmpty(dataManager.storedAuthKey) || dataManager.storedAuthKey == "") {
            view.openLogin()
            return
        }
        view.showLoading()

        // The stored key is passed with a "Bearer " prefix, and the language comes from the
        // session manager.
        val callMe = accountApiService.callTurboSpeedApi(
                dataManager.lang,
                "Bearer " + dataManager.storedAuthKey)

        callMe.enqueue(object : Callback<TurboSpeedResponse> {
            override fun onFailure(call: Call<TurboSpeedResponse>, t: Throwable) {
                AppLogger.logTaggedText("turbo-speed-onFailure", t.message)
                AppLogger.logThrowable(t)
                view.hideLoading()
                view.showError("Something went wrong")
            }

            override fun onResponse(call: Call<TurboSpeedResponse>, response: Response<TurboSpeedResponse>) {
                view.hideLoading()
                // The 401 check runs before isSuccessful, so an expired session leads to login
                // rather than to the generic error.
                if (response.code() == 401) {
                    // Resets the popup flag before sending the user back to login.
                    dataManager.setPopupShown(false)
                    view.openLogin()
                    return
                }
                if (response.isSuccessful) {
                    // A successful response with a null body shows nothing further, since loading
                    // is already hidden.
                    response.body()?.let {
                        view.showTurboSpeedData(it)
                    }
                } else {
                    view.showError("Something went wrong")
                }
            }
        })

    }

    fun updateSubscription(serviceAction: Int) {
        if (TextUtils.isEmpty(dataManager.storedAuthKey) || dataManager.storedAuthKey == "") {
            view.openLogin()
            return
        }
        view.showLoading()

        // The request body holds only serviceAction, so serviceAction 1 produces
        // {"serviceAction":1}.
        val jsonBuilder = JSONObject()
        jsonBuilder.put("serviceAction", serviceAction)

        val bodyJson = jsonBuilder.toString()
        val body = bodyJson.toRequestBody("application/json; charset=utf-8".toMediaType())

        val callMe = accountApiService.callTurboSpeedSubscribeOrUnsubscribeApi(
                dataManager.lang,
                "Bearer " + dataManager.storedAuthKey,
                body
        )
        callMe.enqueue(object : Callback<TurboSpeedSubscriptionResponse> {
            override fun onFailure(call: Call<TurboSpeedSubscriptionResponse>, t: Throwable) {
                AppLogger.logTaggedText("turbo-speed-subscription-onFailure", t.message)
                AppLogger.logThrowable(t)
                view.hideLoading()
                view.showError("Something went wrong")
            }

            override fun onResponse(call: Call<TurboSpeedSubscriptionResponse>, response: Response<TurboSpeedSubscriptionResponse>) {
                view.hideLoading()

                if (response.code() == 401) {
                    dataManager.setPopupShown(false)
                    view.openLogin()
                    return
                }

                if (response.isSuccessful) {
                    response.body()?.let {
                        view.showSubscribeSuccess(it)
                    }
                } else {
                    val errorBodyString: String?

                    val apiError = parseApiError(response)
                    // Falls back to an empty string when the parsed error, or any nested part of
                    // it, is absent, and this value is only logged.
                    errorBodyString = apiError?.errors?.message?.message ?: ""

                    AppLogger.logTaggedMessage("error message", errorBodyString)
                    // Uses the server's title and message when parseApiError supplies them,
                    // otherwise "Failed" and "Something went wrong".
                    view.showMessageDialog(
                            apiError?.errors?.message?.title ?: "Failed",
                            apiError?.errors?.message?.message ?: "Something went wrong"
                    )
                }
            }
        })
    }

    companion object

}
