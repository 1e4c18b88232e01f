package unnamed

import androidx.lifecycle.MutableLiveData

import androidx.lifecycle.LiveData
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.composeCommon.CommonState
import mm.cws.telenor.app.mvp.model.shop.AttributePacksRevamp
import mm.cws.telenor.app.mvp.model.shop.BuyPackDataAttribute
import mm.cws.telenor.app.mvp.model.shop.Pack
import mm.cws.telenor.app.pack_purchase.data.PackPurchaseApi
import mm.cws.telenor.app.pack_purchase.data.ShakeAndWinRequestBody

class PackPurchaseViewModel2 : AppApiViewModel(), PackRepository {

    private var packs: List<Pack>? = null

    private var attributePacks: AttributePacksRevamp? = null

    private val api by ApiFactory

    private val selectedTabSource = MutableLiveData<String>()
    private val selectedTabData = selectedTabSource as LiveData<String?>

    private val selectedPackSource = MutableLiveData<Pack>()
    private val selectedPackData = selectedPackSource as LiveData<Pack?>

    private val packStateSource = MutableLiveData<CommonState<Pack>>(CommonState.Idle)
    private val packStateData = packStateSource as LiveData<CommonState<Pack>>

    fun getPackStateData() = packStateData

    fun getSelectedTabData() = selectedTabData
    fun getSelectedPackData() = selectedPackData

    // Creates the pack purchase API from the shared Retrofit client
    private object ApiFactory : ReadOnlyProperty<Any, PackPurchaseApi> {
        override fun getValue(thisRef: Any, property: KProperty<*>): PackPurchaseApi {
            return ApiClient.getRetrofit().create(PackPurchaseApi::class.java)
        }
    }

    /**
     * A null pack clears the selected pack as well as reporting Error.
     */
    private fun postPack(pack:Pack?, an: MutableLiveData<CommonState<Pack>>){
        selectedPackSource.value = pack
        an.value = if (pack != null) CommonState.Success(pack) else CommonState.Error(Exception())
    }

    fun loadPacks(
        categoryTabId: String,
        id: String,
        forceReload: Boolean = false
    ) {
        // Fetching is posted before the cache check, so observers see Fetching then Success or
        // Error even when the cached list answers at once.
        packStateSource.value = CommonState.Fetching

        // The branch follows the currently selected tab, not categoryTabId. Only "promo" uses the
        // promo list, and every other tab, including null, uses attributePacks.
        when (selectedTabData.value) {
            "promo" -> {
                // packs stays null until the first promo response, so the first call always hits
                // the network.
                if (!forceReload && packs != null) {
                    postPack(packs?.findPack(categoryTabId, id), packStateSource)
                    return
                }
                executeRequest(
                    api.getPromoPacks(
                        lang = getLanguage(),
                        token = getBearerToken()
                    ),
                    onComplete = {
                        packs = it?.mapNotNull { offer -> offer?.toPack() }
                        packs?.findPack(categoryTabId, id)
                            .let { pac ->
                                postPack(pac, packStateSource)
                            }
                    }
                )
            }

            else -> {
                if (!forceReload && attributePacks != null) {
                    // resolvePack may call selectTab, which posts asynchronously, so
                    // selectedTabData.value here still holds the old tab.
                    postPack(attributePacks?.resolvePack(
                        categoryTabId,
                        id,
                        selectedTabData.value,
                        ::selectTab
                    ), packStateSource)
                    return
                }

                // The response also feeds RequestIntervalConfig before the pack is resolved.
                executeSimpleRequest(
                    api.getOtherPacks(
                        lang = getLanguage(),
                        token = getBearerToken()
                    ),
                    onComplete = {
                        attributePacks = it?.data?.attribute // Store attribute
                        RequestIntervalConfig.setInterval(it?.data?.relationships?.additionalRequestsInterval)
                        RequestIntervalConfig.setRevamp(attributePacks)
                        attributePacks?.resolvePack(
                            categoryTabId,
                            id,
                            selectedTabData.value,
                            ::selectTab,
                        ).let { pac ->
                            postPack(pac, packStateSource)
                        }
                    }
                )
            }
        }
    }


    /**
     * postValue lets background threads call this. If several values are posted before the main
     * thread runs, only the last one is delivered.
     */
    fun selectTab(tabName: String) {
        selectedTabSource.postValue(tabName)
    }

    /**
     * Each call returns a new LiveData, so callers must observe the returned instance.
     */
    fun shakeAndWin2(pid: String?): LiveData<BuyPackDataAttribute?> {
        val buyPackDataSource = MutableLiveData<BuyPackDataAttribute>()
        // A null or non-numeric pid sends a null id.
        val requestData = ShakeAndWinRequestBody(pid?.toIntOrNull())
        executeRequestWithResult(
            api.shakeAndWin(getLanguage(), getBearerToken(), requestData),
            onComplete = { data, status ->
                (status == 0).let {
                    // Status 0 shows the error message, but non-null data is still delivered
                    // below.
                    when (it) {
                        true -> {
                            showToast(R.string.something_went_wrong)
                        }
                        false -> {}
                    }
                }

                data ?: return@executeRequestWithResult

                buyPackDataSource.value = data
            }
        )

        return buyPackDataSource
    }
}
