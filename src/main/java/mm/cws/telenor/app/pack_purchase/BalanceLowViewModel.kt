package mm.cws.telenor.app.pack_purchase

import androidx.lifecycle.r
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.apiServiceInterfaces.HomeApiService
import mm.cws.telenor.app.mvp.model.home.kyoThone.KyoThoneDataAttribute
import mm.cws.telenor.app.mvp.model.home.kyoThoneCall.KyoThoneCall
import unnamed.HomeSessionManager
import androidx.lifecycle.MutableLiveData

class BalanceLowViewModel(
    private val dataManager: HomeSessionManager,
    private val homeApiService: HomeApiService
) : AppApiViewModel() {

    private val attributeMutable = MutableLiveData()
    val attributeResult: r
        get() {
            return attributeMutable
        }
    private val callMutable = MutableLiveData()
    val callResult: r
        get() {
            return callMutable
        }

    /**
     * Returns a new LiveData on every call that is set to true only on success; the response
     * itself goes to callResult.
     */
    fun applyKyoThone(): r {
        val mutableLiveBool = MutableLiveData()

        getResponseBody(
            homeApiService.apiApplyKyoThone(
                dataManager.appLocale,
                "Bearer ${dataManager.storedAuthKey}"
            )
        ) { data: KyoThoneCall ->
            callMutable.setValue(data)
            mutableLiveBool.setValue(true)
        }

        return mutableLiveBool
    }

    /**
     * The result is published through attributeResult, and a null attribute is passed on
     * unchanged.
     */
    fun loadKyoThoneAttribute() {
        getAttribute(
            homeApiService.getKyoThoneNew(
                dataManager.appLocale,
                "Bearer ${dataManager.storedAuthKey}"
            )
        ) { data: KyoThoneDataAttribute? ->
            attributeMutable.setValue(data)
        }
    }
}
