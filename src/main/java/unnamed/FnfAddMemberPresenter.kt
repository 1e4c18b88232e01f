/*
 * Sends an add-member request and reports the result to the view. It checks the stored auth key,
 * sets prefs.popupShown and shows loading, then posts a JSON body asynchronously through
 * accountApiService. Every callback path clears popupShown and hides loading before it updates the
 * view.
 */
package unnamed

import android.text.TextUtils
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import mm.cws.telenor.app.mvp.model.fnf.FnfAddMemberResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FnfAddMemberPresenter(dataManager: DataManager) : BasePresenter<AddMemberView>(dataManager), AddMemberPresenter {


    override fun addFnfMember(fnfType: String?, actionType: String, msisdn: String, change: String?) {
        // An empty stored auth key means there is no session, so nothing is sent and the view is
        // told the session expired.
        if (TextUtils.isEmpty(prefs.storedAuthKey) || prefs.storedAuthKey == "") {
            //Sessionexpired
            getView().showSessionExpired()
            return
        }

        prefs.popupShown = true
        getView().showLoading()


        // The body carries actionType, secondary (the msisdn) and fnfType; change is added only
        // when it is non-null, so otherwise the key is absent.
        val jsonObject = JsonObject()
        jsonObject.addProperty("actionType", actionType)
        jsonObject.addProperty("secondary", msisdn)
        jsonObject.addProperty("fnfType", fnfType)
        if (change !=null){
            jsonObject.addProperty("change", change)
        }


        val requestBody =
            jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        // enqueue returns at once and the callbacks below fire later, so loading and popupShown
        // stay set until then.
        accountApiService.callFnfAddMember(prefs.lang, "Bearer " + prefs.storedAuthKey, requestBody)
            .enqueue(object : Callback<FnfAddMemberResponse> {
                override fun onFailure(call: Call<FnfAddMemberResponse>, t: Throwable) {
                    AppLogger.logThrowable(t)
                    prefs.popupShown = false
                    getView().hideLoading()
                    getView().showError("Something went wrong.")
                }

                override fun onResponse(call: Call<FnfAddMemberResponse>, response: Response<FnfAddMemberResponse>) {
                    // A status code that handleResponseCode flags ends the flow as an expired
                    // session before any body is read.
                    if (handleResponseCode(response.code())) {
                        prefs.popupShown = false
                        getView().hideLoading()
                        getView().showSessionExpired()
                        return
                    }

                    prefs.popupShown = false
                    getView().hideLoading()
                    // Non-2xx responses go to handleError and show no message here.
                    if (response.isSuccessful) {
                        val apiResponse: FnfAddMemberResponse? =
                            if (response.body() != null) response.body() as FnfAddMemberResponse else null

                        // A null anywhere in this chain makes the comparison false, so a missing
                        // body, data or attribute shows the generic error.
                        val statusBoolean = apiResponse?.data?.attribute?.status == true
                        if (statusBoolean) {
                            prefs.setDeviceId(null)
                            getView().onMemberAdded(1)
                        } else {
                            getView().showError("Something went wrong.")
                        }


                    } else {
                        //SHOW ERROR
                        handleError(response)
                    }
                }
            })
    }
}
