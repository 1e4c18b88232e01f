/*
 * Sends two authenticated Fnf requests and drives the DialogListener view with their results: an
 * account-info lookup for a migration status, and a registration for a given type. Both methods
 * follow the same order. They require a stored auth key, set the popup-shown flag and show
 * progress, then enqueue an asynchronous Retrofit call with the language and a Bearer header. In
 * every callback path they clear the flag and hide progress before acting on the outcome. The flag
 * in dataManager is therefore true from the start of a request until its callback runs.
 */
package unnamed

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import mm.cws.telenor.app.mvp.model.fnf.FnfAccountInfoResponse
import mm.cws.telenor.app.mvp.model.fnf.FnfRegistrationResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FnfPresenter(private val dataManager: HomeSessionManager) : BasePresenter<DialogListener>(dataManager), PresenterContract {


    override fun checkMigrationStatus(migrationStatus: String) {
        // TextUtils.isEmpty covers both null and length 0. A missing key skips the request and
        // only shows an error, leaving the popup flag untouched.
        if (!TextUtils.isEmpty(dataManager.getStoredAuthKey()) && dataManager.getStoredAuthKey() != "") {
            dataManager.setPopupShown(true)
            view.showProgress()
            accountApiService.callFnfAccountInfoForMigration(
                dataManager.getLang(),
                "Bearer " + dataManager.getStoredAuthKey(),
                migrationStatus
            ).enqueue(object : Callback<FnfAccountInfoResponse> {
                override fun onFailure(call: Call<FnfAccountInfoResponse>, t: Throwable) {
                    AppLogger.logThrowable(t)
                    dataManager.setPopupShown(false)
                    view.hideProgress()
                }

                override fun onResponse(call: Call<FnfAccountInfoResponse>, response: Response<FnfAccountInfoResponse>) {
                    // A true result from handleResponseCode means the status code was taken over
                    // there; this path then only shows a generic error.
                    if (!handleResponseCode(response.code())) {
                        dataManager.setPopupShown(false)
                        view.hideProgress()
                        if (response.isSuccessful) {
                            when {
                                // A successful response with a null body, null data or null
                                // attribute ends silently after progress is hidden.
                                response.body() != null -> {
                                    val body = response.body() as FnfAccountInfoResponse
                                    body.data?.apply {
                                        attribute?.let {
                                            val gson = Gson()
                                            // The whole attribute object is stored as a Gson JSON
                                            // string through setDeviceId before the code branches
                                            // on it.
                                            dataManager.setDeviceId(
                                                gson.toJson(
                                                    attribute
                                                )
                                            )
                                            // Only a regStatus of exactly "unregistered" shows the
                                            // unregistered state. Any other value, null included,
                                            // opens the tab at TAB_FNF_PACK's ordinal.
                                            when {
                                                attribute?.regStatus == "unregistered" -> {
                                                    view.showUnregistered()
                                                }
                                                else -> {
                                                    view.navigateToTab(TabType.TAB_FNF_PACK.ordinal)
                                                }
                                            }
                                        }
                                    }
                                }
                                else -> {}
                            }
                        } else {
                            // Non-successful codes that handleResponseCode left alone go to
                            // handleError.
                            handleError(response)
                        }
                    } else {
                        dataManager.setPopupShown(false)
                        view.hideProgress()
                        view.showError()
                    }

                }
            })
        } else {
            view.showError()
        }

    }

    override fun registerFnf(fnfType: String) {
        if (!TextUtils.isEmpty(dataManager.getStoredAuthKey()) && dataManager.getStoredAuthKey() != "") {
            dataManager.setPopupShown(true)
            view.showProgress()
            // The request body is a single-field JSON object. For example, registerFnf("A") sends
            // {"fnfType":"A"} as application/json in UTF-8.
            val pg = JsonObject()
            pg.addProperty("fnfType", fnfType)
            accountApiService.calFnfRegister(
                dataManager.getLang(),
                "Bearer " + dataManager.getStoredAuthKey(),
                pg.toString().toRequestBody(
                    "application/json; charset=utf-8".toMediaType()
                )
            ).enqueue(object : Callback<FnfRegistrationResponse> {
                // Unlike the migration lookup, a transport failure here also reports a fixed
                // message through onResult.
                override fun onFailure(call: Call<FnfRegistrationResponse>, t: Throwable) {
                    AppLogger.logThrowable(t)
                    dataManager.setPopupShown(false)
                    view.hideProgress()
                    view.onResult("Something went wrong")
                }

                override fun onResponse(call: Call<FnfRegistrationResponse>, response: Response<FnfRegistrationResponse>) {
                    if (!handleResponseCode(response.code())) {
                        dataManager.setPopupShown(false)
                        view.hideProgress()
                        when {
                            response.isSuccessful -> {
                                when {
                                    response.body() != null -> {
                                        // This shadows the Retrofit response, so after this line
                                        // the name refers only to the body's data.
                                        val response =
                                            (response.body() as FnfRegistrationResponse).data
                                        when {
                                            // The match is case-sensitive: "SUCCESS" dismisses.
                                            // Any other status passes the server's response text
                                            // to onResult, and a null text leaves the dialog open
                                            // with no message.
                                            response?.attribute?.status == "SUCCESS" -> {
                                                view.onDismiss()
                                            }
                                            else -> {
                                                response?.attribute?.response?.let {
                                                    view.onResult(it)
                                                }
                                            }
                                        }
                                    }
                                    else -> {}
                                }

                            }
                            else -> handleError(response)
                        }

                    } else {
                        dataManager.setPopupShown(false)
                        view.hideProgress()
                        view.showError()
                    }
                }
            })
        } else {
            view.showError()
        }

    }
}
