/*
 * Loads the KyoThone attribute and applies for KyoThone through HomeApiService, sending the
 * session's lang and a Bearer header built from the stored auth key with each call. Results are
 * written into MutableLiveData fields exposed read-only. applyKyoThone also returns a fresh
 * LiveData for each call, which turns true once its response callback runs.
 */
package mm.cws.telenor.app.pack_purchase

import androidx.lifecycle.LiveData
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.apiServiceInterfaces.HomeApiService
import mm.cws.telenor.app.mvp.model.home.kyoThone.KyoThoneDataAttribute
import mm.cws.telenor.app.mvp.model.home.kyoThoneCall.KyoThoneCall
import unnamed.HomeSessionManager
import androidx.lifecycle.MutableLiveData
import mm.cws.telenor.app.data.model.ApiResponse
import retrofit2.Call

@Suppress("UNCHECKED_CAST") // the service's calls, typed as the view model's helpers take them
class BalanceLowViewModel(
    private val dataManager: HomeSessionManager,
    private val homeApiService: HomeApiService
) : AppApiViewModel() {

    private val attributeMutable = MutableLiveData<KyoThoneDataAttribute?>()
    val attributeResult: LiveData<KyoThoneDataAttribute?>
        get() {
            return attributeMutable
        }
    private val callMutable = MutableLiveData<KyoThoneCall?>()
    val callResult: LiveData<KyoThoneCall?>
        get() {
            return callMutable
        }

    /**
     * Each call makes a new LiveData that is set true only inside the response callback, after
     * callResult has been updated; if that callback never runs, the returned LiveData never gets a
     * value.
     */
    fun applyKyoThone(): LiveData<Boolean> {
        val mutableLiveBool = MutableLiveData<Boolean>()

        (homeApiService.apiApplyKyoThone(
            dataManager.lang,
            "Bearer ${dataManager.storedAuthKey}"
        ) as Call<KyoThoneCall?>).getResponseBodyWithCode { data: KyoThoneCall?, _ ->
            callMutable.setValue(data)
            mutableLiveBool.setValue(true)
        }

        return mutableLiveBool
    }

    /**
     * The result arrives through attributeResult rather than as a return value, so observers must
     * be attached to that LiveData.
     */
    fun loadKyoThoneAttribute() {
        (homeApiService.getKyoThoneNew(
            dataManager.lang,
            "Bearer ${dataManager.storedAuthKey}"
        ) as Call<ApiResponse<KyoThoneDataAttribute?>?>).getAttribute { data: KyoThoneDataAttribute? ->
            attributeMutable.setValue(data)
        }
    }
}
