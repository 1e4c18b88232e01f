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
        // With no stored auth key, the session counts as expired and no request is sent.
        if (TextUtils.isEmpty(dataManager.storedAuthKey) || dataManager.storedAuthKey == "") {
            //Sessionexpired
            getMvpView().showSessionExpired()
            return
        }

        // Set while the request runs; every callback path below clears it again.
        dataManager.popupShown = true
        getMvpView().showLoading()


        val jsonObject = JsonObject()
        jsonObject.addProperty("actionType", actionType)
        jsonObject.addProperty("secondary", msisdn)
        jsonObject.addProperty("fnfType", fnfType)
        // The change key is left out of the JSON when null.
        if (change !=null){
            jsonObject.addProperty("change", change)
        }


        val requestBody =
            jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        accountApiService.callFnfAddMember(dataManager.lang, "Bearer " + dataManager.storedAuthKey, requestBody)
            .enqueue(object : Callback<Any> {
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    AppLogger.logThrowable(t)
                    dataManager.popupShown = false
                    getMvpView().hideLoading()
                }

                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    // A code accepted by isValidResponseCode is handled as an expired session, and
                    // the body is never read.
                    if (isValidResponseCode(response.code())) {
                        dataManager.popupShown = false
                        getMvpView().hideLoading()
                        getMvpView().showSessionExpired()
                        return
                    }

                    dataManager.popupShown = false
                    getMvpView().hideLoading()
                    if (response.isSuccessful) {
                        val apiResponse: FnfAddMemberResponse? =
                            if (response.body() != null) response.body() as FnfAddMemberResponse else null

                        // Only an explicit true counts as success; a null body or missing field
                        // shows the generic error.
                        val statusBoolean = apiResponse?.data?.attribute?.status == true
                        if (statusBoolean) {
                            // The device id is cleared only after a member is added.
                            dataManager.deviceId = null
                            getMvpView().onMemberAdded(1)
                        } else {
                            getMvpView().showError("Something went wrong.")
                        }


                    } else {
                        //SHOW ERROR
                        handleError(response)
                    }
                }
            })
    }
}
