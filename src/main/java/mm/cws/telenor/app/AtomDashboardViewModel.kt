/*
 * Holds the dashboard's observable state and fills it from coroutines on the IO dispatcher with
 * postValue, so the UI observes LiveData while loading runs off the main thread. Profile loading
 * reads the current account from dataManager, and badge visibility also depends on whether that
 * account is the one that logged in. Logout returns its own LiveData, which unregisters FCM, calls
 * the logout endpoint when a token exists and clears credentials before emitting. The feature flag
 * is derived from the shared settings flow.
 */
package mm.cws.telenor.app

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mm.com.atom.store.R
import mm.cws.telenor.app.api.model.requestmodel.fcm.AddFcmRequest
import mm.cws.telenor.app.apiServiceInterfaces.LoginApiService
import mm.cws.telenor.app.apiServiceInterfaces.MenuApiService
import unnamed.BroadbandPackageTypeStore
import unnamed.DataManager
import unnamed.DynamicLinksHandler
import unnamed.LogUtil
import unnamed.PrefManager
import unnamed.Utility

/**
 * Dashboard state for the signed-in account: header texts, notification badge,
 * EPL Yatha feature flag and logout.
 */
internal class AtomDashboardViewModel(
    private val context: Context,
    private val dataManager: DataManager,
    private val menuApiService: MenuApiService,
    private val loginApiService: LoginApiService,
    @Suppress("unused") private val dynamicLinkHandler: DynamicLinksHandler
) : BaseViewModel() {

    private val msisdnMutable = MutableLiveData<String>()
    val msisdn: LiveData<String> = msisdnMutable

    private val userNameMutable = MutableLiveData<String>()
    val userName: LiveData<String> = userNameMutable

    private val statusMutable = MutableLiveData<String>()
    val status: LiveData<String> = statusMutable

    private val badgeMutable = MutableLiveData<Pair<Boolean, Int>>()
    val badge: LiveData<Pair<Boolean, Int>> = badgeMutable

    val eplYathaEnabled: LiveData<Boolean> = EplYathaFeatureFlow(
        BaseViewModel.commonApiSettings()
    ).asLiveData()

    private val logoutMutable = MutableLiveData<Boolean>()
    val logout: LiveData<Boolean> = logoutMutable

    fun registerFcmToken(activity: Activity) {
        // The success listener is tied to the activity, so the token callback is dropped once that
        // activity stops.
        FirebaseMessaging.getInstance().token.addOnSuccessListener(activity) {
            val token = it
            val deviceId = Utility.getUniqueDeviceId(context)
            // execute() is a blocking Retrofit call, hence the IO dispatcher; any failure is only
            // logged and reported to Crashlytics, and nothing is posted to the UI.
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val request = AddFcmRequest(deviceId, token)
                    val response = loginApiService.addFcmToken(request).execute()
                    LogUtil.d("sendFirebaseToken-response-code", response.code().toString())
                } catch (e: Exception) {
                    LogUtil.e(e)
                    FirebaseCrashlytics.getInstance().log("FCM Adding failed $e")
                }
            }
        }
    }

    fun loadUserProfile() = viewModelScope.launch(Dispatchers.IO) {
        // With no current user id, an empty string is posted instead of null.
        val msisdn = dataManager.currentUserId ?: ""
        val profile = dataManager.getUserProfileVer2()
        // A null profile or any missing nested field falls back to the localized default name.
        val name = profile?.data?.attributes?.name
            ?: context.getString(R.string.telenor_user_multi_ac)
        msisdnMutable.postValue(msisdn)
        userNameMutable.postValue(name)
        // With no stored package id, status keeps its previous value rather than being cleared.
        val statusId = BroadbandPackageTypeStore.currentId() ?: return@launch
        statusMutable.postValue(statusId)
    }

    private fun isSameAccount(): Boolean {
        // Compares the active account with the one that logged in; two null ids also count as the
        // same.
        return (dataManager.currentUserId == dataManager.loginUserId)
    }

    fun logoutFlow(): LiveData<Boolean> = liveData(Dispatchers.IO) {
        dataManager.unregisterFcmToken()
        val accessToken = dataManager.getAccessToken()
        // A null or empty token skips both the server call and clearing credentials, but true is
        // still emitted below.
        if (!accessToken.isNullOrEmpty()) {
            // A failed logout request is ignored; local credentials are cleared anyway.
            try {
                menuApiService.apiLogout(
                    dataManager.getMsisdn(),
                    "Bearer ${PrefManager.accessToken}"
                ).execute()
            } catch (e: Exception) {}
            dataManager.clearLoginCredential()
        }
        // Emits exactly once, after the blocking steps finish, so observers can proceed to the
        // logged-out screen.
        emit(true)
    }

    fun setLogoutState(state: Boolean) {
        logoutMutable.postValue(state)
    }

    fun setBadgeCount(count: Int?) {
        // The badge shows only for a positive count on the logged-in account: 3 on the same
        // account gives (true, 3), 5 on another account gives (false, 5), and null gives (false,
        // 0).
        badgeMutable.postValue(Pair(count != null && count > 0 && isSameAccount(), count ?: 0))
    }
}
