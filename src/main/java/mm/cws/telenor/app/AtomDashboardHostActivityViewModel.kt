/*
 * Backs the dashboard host screen: it derives a feature flag from the shared settings flow, sends
 * the device's Firebase messaging token with its Android ID to the server, and runs logout. Both
 * network calls use blocking execute() on the IO dispatcher. Token sending is tied to
 * viewModelScope. Logout is a LiveData builder that starts running once it is observed.
 */
package mm.cws.telenor.app

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import mm.cws.telenor.app.api.model.requestmodel.fcm.AddFcmRequest
import mm.cws.telenor.app.apiServiceInterfaces.LoginApiService
import mm.cws.telenor.app.apiServiceInterfaces.MenuApiService
import unnamed.AndroidUtils
import unnamed.AppLogger
import unnamed.DynamicLinkHandler
import unnamed.HomeSessionManager
import androidx.lifecycle.MutableLiveData
import unnamed.AccountSessionManager
import unnamed.isOne

class AtomDashboardHostActivityViewModel(
    private val context: Context,
    private val dataManager: HomeSessionManager,
    private val menuApiService: MenuApiService,
    private val loginApiService: LoginApiService,
    private val dynamicLinkHandler: DynamicLinkHandler,
) : AppApiViewModel() {

    private val mutableLoginState: MutableLiveData<Boolean> = MutableLiveData()
    val loginState: LiveData<Boolean> = mutableLoginState

    /**
     * This is true only when isOne() accepts eplYathaFeatureEnable. A null settings object passes
     * null to isOne(). asLiveData collects the flow only while the LiveData is observed.
     */
    val eplYathaFeatureLiveData: LiveData<Boolean> =
        settingsFlow
            .map { settings -> settings?.eplYathaFeatureEnable.isOne() }
            .asLiveData()

    private var progressVisible = MutableLiveData(false)

    private val mutableEvents = MutableLiveData<Boolean>()

    val events: LiveData<Boolean> = mutableEvents

    /**
     * The token arrives asynchronously. Binding the success listener to the activity drops the
     * callback once that activity stops.
     */
    fun registerFcmToken(activity: Activity) {
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener(activity, { token ->

                val androidId = AndroidUtils.getAndroidId(context)

                // execute() blocks, so the call is moved off the main thread. Any exception from
                // building or sending the request is logged and sent to Crashlytics instead of
                // propagating.
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        val addToken = AddFcmRequest(
                            androidId,
                            token
                        )
                        val fcmAddingRes =
                            loginApiService.addFcmToken(addToken).execute()
                        AppLogger.logTaggedText(
                            "sendFirebaseToken-response-code",
                            "${fcmAddingRes.code()}"
                        )
                    } catch (e: Exception) {
                        AppLogger.logThrowable(e)
                        FirebaseCrashlytics.getInstance().log("FCM Adding failed $e")
                    }
                }
            })
    }

    /**
     * Saved data is cleared first, then the stored auth key is read. With no key, it emits true at
     * once and makes no server call. Otherwise it calls the logout endpoint, ignores any
     * exception, clears the rest and still emits true, so observers always receive true.
     */
    fun logout(): LiveData<Boolean> = liveData<Boolean>(Dispatchers.IO) {
        dataManager.clearAllSavedData()

        val authKey = dataManager.getStoredAuthKey()
        if (authKey.isNullOrEmpty()) {
            emit(true)
        } else {
            try {
                menuApiService.apiLogout(
                    dataManager.lang,
                    "Bearer ${AccountSessionManager.beginParentSession()}"
                )
                    .execute()
            } catch (e: Exception) {
            }

            dataManager.clearAll()
            emit(true)
        }
    }
}
