/*
 * Drives the account-switcher screen through three asynchronous Retrofit calls, each sent with a
 * bearer token from the parent session: listing linked accounts, switching to one, and removing
 * one. Each call first checks that the parent session is non-empty, then shows loading, enqueues
 * the request and hides loading in its callback before routing the result to the view. Codes that
 * handleResponseCode flags reset popupShown and report session expiry, and other unsuccessful
 * responses go to handleError. The list and remove calls share settingsApplied, so
 * checkCommonSettings runs at most once per presenter instance.
 */
package unnamed

import android.text.TextUtils

import com.google.gson.Gson

import com.google.gson.JsonObject
import mm.cws.telenor.app.mvp.model.ContactsList
import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack
import mm.cws.telenor.app.mvp.model.multi_account.SwitchAccountResponse
import mm.cws.telenor.app.mvp.model.multi_account.parent_mgt.MultiAcParentMgtResponse
import mm.cws.telenor.app.mvp.model.multi_account.remove.RemoveMultiAcPostBody
import mm.cws.telenor.app.mvp.model.multi_account.remove.RemoveMultiAcResponse

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MultiAccountPresenter
internal constructor(dataManager: DataManager) : BasePresenter<AccountSwitchView>(dataManager), MultiAccountContract {

    // Common app settings are applied only for the first response that carries them
    private var settingsApplied = false

    // Loads the linked accounts, saves the list in prefs.dashboardPopups and passes the default
    // name and list to the view.
    fun fetchMultiAccounts(sergeantCallback: MyTmSergeantCallBack) {
        // An empty session sends no request; loading has not been shown yet, so nothing needs
        // hiding.
        if (TextUtils.isEmpty(tokenSession.beginParentSession())) {
            getView().onSessionExpired()
            return
        }

        getView().showLoading()
        accountApiService.getMultiAcParentMgtResponse(
                prefs.lang,
                "Bearer " + tokenSession.beginParentSession()
        ).enqueue(object : Callback<MultiAcParentMgtResponse> {
            override fun onFailure(call: Call<MultiAcParentMgtResponse>, t: Throwable) {
                getView().hideLoading()
                getView().onError("Something went wrong")
            }

            override fun onResponse(call: Call<MultiAcParentMgtResponse>, response: Response<MultiAcParentMgtResponse>) {
                // The session can end while the request is in flight; the response is then dropped
                // after hiding loading, without a session-expired callback.
                if (TextUtils.isEmpty(tokenSession.beginParentSession())) {
                    prefs.popupShown = false
                    getView().hideLoading()
                    return
                }

                // A true result from handleResponseCode is treated as an expired session, whether
                // or not the response was otherwise successful.
                if (handleResponseCode(response.code())) {
                    prefs.popupShown = false
                    getView().hideLoading()
                    getView().onSessionExpired()
                    return
                }

                // Loading is hidden before branching, so every remaining path clears it; a
                // successful response with a null body or null data reaches the view with nothing
                // else.
                getView().hideLoading()
                if (response.isSuccessful) {
                    val resp = response.body()
                    if (resp != null) {
                        resp.data?.let { data ->
                            if (data.appSettings != null) {
                                prefs.commonApiSettings = data.appSettings
                                // The flag is shared with removeAccount, so a later fetch or
                                // remove response never repeats the settings check.
                                if (!settingsApplied) {
                                    settingsApplied = true
                                    checkCommonSettings(data.appSettings, sergeantCallback)
                                }
                            }

                            data.attribute?.let { attr ->
                                prefs.dashboardPopups = attr.accountList
                                // A null list still clears prefs.dashboardPopups on the line
                                // above, but the view is not notified.
                                if (attr.accountList != null) {
                                    getView().onPhoneListLoaded(attr.defautlName, attr.accountList)
                                }
                            }
                        }
                    }
                } else {
                    handleError(response)
                }
            }
        })
    }

    // Asks the server to make phoneNumber the active account, with a JSON body of the form
    // {"msisdn": phoneNumber}.
    fun switchAccount(phoneNumber: String) {
        if (TextUtils.isEmpty(tokenSession.beginParentSession())) {
            getView().onSessionExpired()
            return
        }

        val json = JsonObject()
        json.addProperty("msisdn", phoneNumber)

        val body = json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        getView().showLoading()
        accountApiService.callSwitchAccountApi(
                prefs.lang,
                "Bearer " + tokenSession.beginParentSession(),
                body
        ).enqueue(object : Callback<SwitchAccountResponse> {
            override fun onFailure(call: Call<SwitchAccountResponse>, t: Throwable) {
                AppLogger.logTaggedText("switch-account-response-onFailure", t.message)
                AppLogger.logThrowable(t)
                getView().hideLoading()
                getView().onError("Something went wrong")
            }

            override fun onResponse(call: Call<SwitchAccountResponse>, response: Response<SwitchAccountResponse>) {
                // Unlike the other two callbacks, this one does not recheck the parent session
                // before handling the response.
                AppLogger.logTaggedText("switch-account-response-code", "" + response.code())
                if (handleResponseCode(response.code())) {
                    prefs.popupShown = false
                    getView().hideLoading()
                    getView().onSessionExpired()
                    return
                }

                getView().hideLoading()

                // Success needs a 2xx code, a body and non-null data; a 2xx response missing any
                // of them falls through to the error path below.
                if (response.isSuccessful && response.body() != null && response.body()?.data != null) {
                    AppLogger.logTaggedText("switch-account-response", Gson().toJson(response.body()))
                    // The token session is switched before the view is told, so the view already
                    // sees the new account when onAccountSwitched runs.
                    tokenSession.switchAccount(phoneNumber, response.body()?.data?.attribute)
                    getView().onAccountSwitched(response.body())
                    return
                }

                // Any non-success outcome clears the cached dashboard list before handleError,
                // which may then receive a 2xx response whose body or data is null.
                prefs.dashboardPopups = null
                handleError(response)
            }
        })
    }

    // Removes the linked number of item, sent with id in the post body, and on success reports
    // item together with the returned attribute to the view.
    override fun removeAccount(sergeantCallback: MyTmSergeantCallBack, item: ContactsList, id: Int) {
        if (TextUtils.isEmpty(tokenSession.beginParentSession())) {
            getView().onSessionExpired()
            return
        }

        getView().showLoading()
        val body = RemoveMultiAcPostBody(id, item.number)
        accountApiService.removeMultiAccount(
                prefs.lang,
                "Bearer " + tokenSession.beginParentSession(),
                body
        ).enqueue(object : Callback<RemoveMultiAcResponse> {
            override fun onFailure(call: Call<RemoveMultiAcResponse>, t: Throwable) {
                getView().hideLoading()
                getView().onError("Something went wrong")
            }

            override fun onResponse(call: Call<RemoveMultiAcResponse>, response: Response<RemoveMultiAcResponse>) {
                if (TextUtils.isEmpty(tokenSession.beginParentSession())) {
                    prefs.popupShown = false
                    getView().hideLoading()
                    return
                }

                // Same expiry handling as the fetch callback, resetting popupShown so the popup
                // can show again later.
                if (handleResponseCode(response.code())) {
                    prefs.popupShown = false
                    getView().hideLoading()
                    getView().onSessionExpired()
                    return
                }

                getView().hideLoading()
                if (response.isSuccessful) {
                    val resp = response.body()
                    if (resp != null) {

                        resp.data?.let { data->
                            if (data.appSettings != null) {
                                prefs.commonApiSettings =data.appSettings
                                if (!settingsApplied) {
                                    settingsApplied = true
                                    checkCommonSettings(data.appSettings, sergeantCallback)
                                }
                            }

                            // onContactRemoved is called only when the response carries an
                            // attribute; without it the view gets no removal callback.
                            data.attribute?.let {
                                getView().onContactRemoved(item, it)
                            }
                        }


                    }
                } else {
                    handleError(response)
                }
            }
        })
    }

    companion object

}
