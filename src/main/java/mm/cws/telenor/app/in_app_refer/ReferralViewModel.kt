/*
 * Manages referral flows for a screen. A deep-link referrer is turned into a normalized number,
 * and a silent referral is sent for it. The share page data, a short share link and the invites
 * sent to chosen contacts are also handled here. After a silent refer succeeds, the stored version
 * code is reset to 0 and dynamic link handling restarts; setReferralCount writes the same stored
 * value. Request bodies are signed with an HMAC-SHA256 hex digest, which is passed to the API next
 * to the body.
 */
package mm.cws.telenor.app.in_app_refer

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.apiServiceInterfaces.HomeApiService
import mm.cws.telenor.app.data.model.Message
import mm.cws.telenor.app.in_app_refer.network.InAppReferApiService
import mm.cws.telenor.app.in_app_refer.network.SendReferralRequest
import mm.cws.telenor.app.in_app_refer.network.ShareAtomAppPageDataResponse
import mm.cws.telenor.app.mvp.model.referral.Referral
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.FacebookFirebaseTracker
import unnamed.ApiClient
import unnamed.AppLogger
import unnamed.DynamicLinkHandler
import unnamed.HomeSessionManager
import androidx.lifecycle.MutableLiveData
import unnamed.Normalizer
import unnamed.generateMacHex as hmacHex
import unnamed.logThrowable
import androidx.lifecycle.map
import unnamed.toJson2

class ReferralViewModel(
    private val dynamicLinkHandler: DynamicLinkHandler,
    private val dataManager: HomeSessionManager,
    private val inAppReferApiService: InAppReferApiService
) : AppApiViewModel() {

    // A new service instance is created on every access.
    private val homeApiService: HomeApiService by ReadOnlyProperty { _, _ ->
        ApiClient.getRetrofit().create(HomeApiService::class.java)
    }

    /**
     *  Referrer received via deep link, normalized to an MSISDN.
     */
    val referMsisdn: LiveData<String?> = dynamicLinkHandler.referrerFlow().map { referrer ->
        referrer?.run { normalizeMsisdn(this) }
    }.asLiveData()
    /**
     * Filled only by loadReferral, which uses postValue because it runs on the IO dispatcher.
     */
    private val shareData = MutableLiveData<ShareAtomAppPageDataResponse>()
    val shareDataLive: LiveData<ShareAtomAppPageDataResponse> = this.shareData

    //Observe whether selected referral count is between 3 and 1000.
    private val selectedCount = MutableLiveData<Int>(0)
    /**
     * Uses a half-open range, so 2 maps to false, 3 and 999 map to true, and 1000 maps to false.
     */
    private val selectionValid =
        selectedCount.map { count -> count!! in 3 until 1000 }

    /**
     *  Start dynamic link handling.
     */
    private fun startDynamicLinkHandling() = viewModelScope.launch {
        dynamicLinkHandler.start()
    }

    /**
     *  Normalize the trimmed referrer id to an MSISDN.
     */
    private suspend fun normalizeMsisdn(referrer: String): String {
        // Runs on the Default dispatcher, so callers on the main thread are not blocked, and logs
        // the raw and normalized values together.
        return withContext(Dispatchers.Default) {
            val msisdn = Normalizer.normalizeReferrerId(referrer.trim())

            val logMsg = "Referrer: $referrer\nMSISDN: $msisdn"
            AppLogger.log(logMsg)

            return@withContext msisdn
        }
    }

    /**
     *  Send silent refer for the given MSISDN.
     */
    fun sendSilentRefer(algo: String?, msisdn: String, onApiComplete: (Int, String) -> Unit) {
        // A blank number returns early and never calls onApiComplete, so the caller gets no
        // callback.
        if (msisdn.isBlank()) return

        val bodyObj = JsonObject().apply {
            addProperty("msisdn", msisdn)
            addProperty("algo", algo)
        }

        val bodyString = bodyObj.toString()

        // The digest covers the exact JSON string built from bodyObj and goes to apiReferral as
        // its own argument.
        val hashedBody = hmacHex(
            "HMACSHA256",
            bodyString,
            "YOUR_HMAC_KEY"
        )
        // The body is serialized again from the same unchanged object that was hashed above.
        val newBodyString = bodyObj.toString()
        val requestBody = newBodyString.toRequestBody("application/json; charset=utf-8".toMediaType())

        val logMsg = "SilentReferBody => \n$bodyObj"

        AppLogger.log(logMsg)

        getResponseBodyWithCode(
            homeApiService.apiReferral(getLanguage(), getBearerToken(), hashedBody, requestBody),
            success = { referral: Referral?, code: Int ->
                val json = referral?.data?.attribute?.toJson2()

                AppLogger.log("SilentReferApi => code: $code \n$json")

                val message = referral?.data?.attribute?.message

                val resMsg = when (code) {
                    // A 200 uses the server message and falls back to "Success"; a 201 falls back
                    // to "Please try again"; any other code always gives "Please try again", even
                    // if a message exists.
                    200 -> message ?: "Success"
                    201 -> message ?: "Please try again"
                    else -> {
                        "Please try again"
                    }
                }

                onApiComplete(code, resMsg)

                dataManager.setStoredVersionCode(0)
                startDynamicLinkHandling()
            }
        )
    }

    fun loadReferral() {
        viewModelScope.launch(Dispatchers.IO) {
            // Only the success path posts data, so shareDataLive keeps its last value when the
            // call does not succeed.
            getAttributeWithCode(inAppReferApiService.getReferral(), success = { data, _ ->
                shareData.postValue(data)
            })
        }
    }

    fun observeShareAtomData(): LiveData<String?> = liveData {
        // Progress is shown before the first value arrives and hidden after each collected value,
        // including blank ones.
        showProgress(true)
        dynamicLinkHandler.shortLinkFlow().collect { value ->
            if (value.isNullOrBlank()) {
                // No link yet: fetch a short link and pass it to the handler
                try {
                    // A failed fetch or handleLink is only logged, and collection goes on, so a
                    // later value from the flow can still be emitted.
                    val shortLink = dynamicLinkHandler.fetchShortLink()
                    dynamicLinkHandler.handleLink(shortLink)
                } catch (e: Exception) {
                    e.logThrowable()
                }

            } else {
                emit(value)
            }
            showProgress(false)
        }
    }

    val referPermission: LiveData<Boolean> = selectionValid

    fun updateSelectedCount(selected: Boolean) {

        var result = selectedCount.value ?: 0
        // Once the count reaches 1000, further calls leave it unchanged.
        if (result < 1000) {
            result = if (selected) {
                1000
            } else {
                result + 1
            }

            selectedCount.value = result
        }
    }

    /**
     *  Send referral by provided phone numbers.
     */
    fun sendReferralInvite(
        shortLink: String,
        selectedContacts: List<String>,
        onFailure: (() -> Unit)? = null,
        onSuccess: ((Message) -> Unit)? = null
    ) {
        showProgress(true)

        val sendReferralRequest = SendReferralRequest(
            code = shortLink,
            msisdns = selectedContacts
        )

        // The digest is taken over the Gson JSON form of the same request object that is sent.
        val hashed = hmacHex(
            "HMACSHA256",
            Gson().toJsonTree(sendReferralRequest).toString(),
            "YOUR_HMAC_KEY"
        )

        //Send referral
        getResponseBodyWithCode(
            inAppReferApiService.setReferral(hashed, sendReferralRequest),
            success = { data, code ->
                if (code == 200) {
                    (data?.data?.attribute as Message?)?.let { message ->
                        onSuccess?.invoke(message)
                    }

                    FacebookFirebaseTracker.logEvent("Share_Via_SMS_Success")

                } else {
                    // Any code other than 200 calls onFailure, and the message is not passed on.
                    onFailure?.invoke()
                }
            }
        )
    }

    fun setReferralCount(c: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Writes on the IO dispatcher to the same stored value that a successful silent refer
            // resets to 0.
            dataManager.setStoredVersionCode(c)
        }
    }
}
