/*
 * Issues the account's Fnf API calls and publishes each result through a private MutableLiveData
 * that is exposed as read-only LiveData. Every request carries the language and a "Bearer " token
 * read from AccountSessionManager and goes through getResponseBody. Each callback sets a value
 * only when the response, its data and its attribute are all non-null, so a failed or empty reply
 * leaves the previous value in place. Account info is set up at construction and drives
 * accountInfoDisplay. subscribeFnf and purchaseFnfPack read that account info, so they send
 * nothing until it has a value.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.JsonObject
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.apiServiceInterfaces.AccountApiService
import mm.cws.telenor.app.mvp.model.fnf.FnfAccountInfoResponse
import mm.cws.telenor.app.mvp.model.fnf.FnfAddMemberResponse
import mm.cws.telenor.app.mvp.model.fnf.FnfAttribute
import mm.cws.telenor.app.mvp.model.fnf.FnfShareGetOtpRequest
import mm.cws.telenor.app.mvp.model.fnf.FnfShareGetOtpResponse
import mm.cws.telenor.app.mvp.model.fnf.FnfSubscriptionRequest
import mm.cws.telenor.app.mvp.model.fnf.FnfSubscriptionResponse
import mm.cws.telenor.app.mvp.model.fnf.LinkedAccount
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import androidx.lifecycle.LiveData
import androidx.lifecycle.map

class HomeFnfViewModel : AppApiViewModel() {

    private val accountApi = ServiceFactory.create(AccountApiService::class.java) as AccountApiService

    private val accountInfoLiveData = MutableLiveData<FnfAttribute?>()
    val accountInfoSource: LiveData<FnfAttribute?> = accountInfoLiveData
    /**
     * Recomputed whenever accountInfoSource changes; it becomes null when the fnfType or offer
     * list is missing or no offer matches.
     */
    val accountInfoDisplay: LiveData<mm.cws.telenor.app.mvp.model.fnf.FnfOffer?> =
            accountInfoSource.map(OfferFinder::find)

    private val shareHistoryLiveData = MutableLiveData<mm.cws.telenor.app.mvp.model.fnf.FnfDataShareHistory?>()
    val shareHistorySource: LiveData<mm.cws.telenor.app.mvp.model.fnf.FnfDataShareHistory?> = shareHistoryLiveData

    /**
     * The first element is the requestId as a string and the second is the requestType; either can
     * be null.
     */
    private val shareOtpLiveData = MutableLiveData<Pair<String?, String?>?>()
    val shareOtpSource: LiveData<Pair<String?, String?>?> = shareOtpLiveData

    private val addMemberLiveData = MutableLiveData<mm.cws.telenor.app.mvp.model.fnf.AddMemberAttribute?>()
    val addMemberSource: LiveData<mm.cws.telenor.app.mvp.model.fnf.AddMemberAttribute?> = addMemberLiveData

    private val subscriptionLiveData = MutableLiveData<mm.cws.telenor.app.mvp.model.fnf.FnfSubscriptionAttribute?>()
    val subscriptionSource: LiveData<mm.cws.telenor.app.mvp.model.fnf.FnfSubscriptionAttribute?> = subscriptionLiveData

    init {
        // Use the cached account info when present, otherwise fetch it
        if (null != AccountSessionManager.getDataManager().getFnfAttribute()) {
            // postValue delivers the cached value asynchronously on the main thread instead of
            // during construction.
            accountInfoLiveData.postValue(AccountSessionManager.getDataManager().getFnfAttribute())
        } else {
            loadAccountInfo()
        }
    }

    /**
     * Publishes the whole response object, not just its attribute, once the attribute is known to
     * be non-null.
     */
    fun loadShareHistory() {
        getResponseBody(
                accountApi.getDataShareHistory(
                        AccountSessionManager.getDataManager().getLang(),
                        "Bearer " + AccountSessionManager.getToken()
                ), null
        ) { response: mm.cws.telenor.app.mvp.model.fnf.FnfDataShareHistory? ->
            if (response != null) {
                if (response.data != null) {
                    if (response.data?.attribute != null) {
                        shareHistoryLiveData.setValue(response)
                    }
                }
            }
        }
    }

    /**
     * The transferee and type are sent as an FnfShareGetOtpRequest body.
     */
    fun requestShareOtp(transferee: String, type: Int) {
        val request = FnfShareGetOtpRequest(transferee, type)
        getResponseBody(
                accountApi.fnfShareGetOtp(
                        AccountSessionManager.getDataManager().getLang(),
                        "Bearer " + AccountSessionManager.getToken(), request
                ), null
        ) { response: FnfShareGetOtpResponse? ->
            if (response != null) {
                if (response.data != null) {
                    if (response.data?.attribute != null) {
                        // requestId goes through a safe toString call, so a null requestId gives a
                        // null first element rather than the text "null".
                        shareOtpLiveData.setValue(
                                Pair(
                                        response.data?.attribute?.requestId?.toString(),
                                        response.data?.attribute?.requestType
                                )
                        )
                    }
                }
            }
        }
    }

    fun loadAccountInfo(testData: String? = null) {
        // The stored value is cleared before the call starts, so it stays null unless a reply with
        // an attribute arrives.
        AccountSessionManager.getDataManager().setDeviceId(null)

        // A non-null testData selects the migration endpoint and is passed to it; null uses the
        // regular account info call.
        val call = if (testData == null)
            accountApi.callFnfAccountInfo(
                    AccountSessionManager.getDataManager().getLang(),
                    "Bearer " + AccountSessionManager.getToken()
            )
        else
            accountApi.callFnfAccountInfoForMigration(
                    AccountSessionManager.getDataManager().getLang(),
                    "Bearer " + AccountSessionManager.getToken(), testData
            )

        getResponseBody(call, null) { response: FnfAccountInfoResponse? ->
            if (response != null)
                if (response.data != null)
                    if (response.data?.attribute != null) {
                        // The attribute is serialized to JSON with a new Gson instance before it
                        // is handed to setDeviceId.
                        AccountSessionManager.getDataManager().setDeviceId(Gson().toJson(response.data?.attribute))
                        accountInfoLiveData.setValue(response.data?.attribute)
                    }
        }
    }

    fun addFnfMember(fnfType: String, removeActionType: String, secondary: String) {
        // The removeActionType parameter is sent under the actionType key. For example,
        // addFnfMember("T", "add", "s") yields {"actionType":"add","secondary":"s","fnfType":"T"}.
        val builder = JsonObject()
        builder.addProperty("actionType", removeActionType)
        builder.addProperty("secondary", secondary)
        builder.addProperty("fnfType", fnfType)
        val body = builder.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        getResponseBody(
                accountApi.callFnfAddMember(
                        AccountSessionManager.getDataManager().getLang(),
                        "Bearer " + AccountSessionManager.getToken(), body
                ), null
        ) { response: FnfAddMemberResponse? ->
            if (response != null)
                if (response.data != null)
                    if (response.data?.attribute != null) {
                        addMemberLiveData.setValue(response.data?.attribute)
                    }
        }
    }

    fun subscribeFnf(nameForInsurance: String?) {
        // Returns without sending anything when the account info, accountManage,
        // subscriptionActionType, fnfType, linkAccountInfo or its list is null.
        val origin = accountInfoSource.value ?: return
        val accountManager = origin.accountManage ?: return
        val subscriptionActionType = accountManager.subscriptionActionType ?: return
        val fnfType = accountManager.fnfType ?: return
        val linkAccountInfo = accountManager.linkAccountInfo ?: return
        val accounts = linkAccountInfo.list ?: return

        val linkIds = ArrayList<String>()
        // Members with a null msisdn are skipped. For example, msisdns "a", null and "b" produce
        // ["a","b"]; an empty list is still sent.
        for (linkedAccount: LinkedAccount in accounts) {
            val msisdn = linkedAccount.msisdn
            if (null != msisdn) {
                linkIds.add(msisdn)
            }
        }

        val request = FnfSubscriptionRequest(nameForInsurance, subscriptionActionType, linkIds, fnfType)
        getResponseBody(
                accountApi.fnfSubscription(
                        AccountSessionManager.getDataManager().getLang(),
                        "Bearer " + AccountSessionManager.getToken(), request
                ), null
        ) { response: FnfSubscriptionResponse? ->
            if (response != null)
                if (response.data != null)
                    if (response.data?.attribute != null) {
                        subscriptionLiveData.setValue(response.data?.attribute)
                    }
        }
    }

    /**
     * Buys the registered plan again (the management screen's "buy again", [actionType]
     * "buyagain"): the subscription request with that type for the plan and its members; the
     * answer goes to subscriptionSource like a subscription's.
     */
    fun purchaseFnfPack(actionType: String) {
        val accountManager = accountInfoSource.value?.accountManage ?: return
        // Unlike subscribeFnf, a missing link list here becomes an empty member list. A null
        // fnfType or nameForInsurance is still sent, so only missing account info or accountManage
        // stops the request.
        val members = accountManager.linkAccountInfo?.list?.mapNotNull { it.msisdn } ?: emptyList()
        val request = FnfSubscriptionRequest(accountManager.nameForInsurance, actionType, members, accountManager.fnfType)
        getResponseBody(
                accountApi.fnfSubscription(
                        AccountSessionManager.getDataManager().getLang(),
                        "Bearer " + AccountSessionManager.getToken(), request
                ), null
        ) { response: FnfSubscriptionResponse? ->
            response?.data?.attribute?.let { subscriptionLiveData.setValue(it) }
        }
    }
}
