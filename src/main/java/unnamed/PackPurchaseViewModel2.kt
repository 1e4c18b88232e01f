/*
 * Backs the pack purchase screens. It fetches the promo list or the shop's attribute packs, keeps
 * each in a cache and finds the pack for a tab id and id. The found pack goes out both as the
 * selected pack and as a CommonState. Both loadPacks overloads write the attributePacks cache,
 * which setAddOnPacks reads, so add-ons resolve to null until a load has finished. Purchase and
 * shake-and-win calls each return a fresh LiveData for their own answer.
 */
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
import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.mvp.model.shop.AddOnPack
import mm.cws.telenor.app.pack_purchase.data.BuyPackRequestBody
import mm.cws.telenor.app.pack_purchase.data.PackPurchaseApi
import androidx.lifecycle.map
import mm.cws.telenor.app.pack_purchase.data.ShakeAndWinRequestBody

class PackPurchaseViewModel2 : AppApiViewModel(), PackRepository {

    private var packs: List<Pack>? = null

    private var attributePacks: AttributePacksRevamp? = null

    /**
     * Each read of api calls getValue, which builds a new service object from the Retrofit client.
     */
    private val api by ApiFactory

    private val selectedTabSource = MutableLiveData<String>()
    /**
     * The cast exposes the same LiveData object as read-only, not a copy.
     */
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
     * Sets both values with setValue, so this must run on the main thread. A null pack still
     * clears the selection and turns into an Error holding a bare Exception.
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
        // Fetching is set before the cache check, so a cache hit goes from Fetching to its result
        // in the same call.
        packStateSource.value = CommonState.Fetching

        // Only the exact tab "promo" uses the promo list. Any other tab, null included, uses the
        // attribute packs.
        when (selectedTabData.value) {
            "promo" -> {
                // The two tabs keep separate caches, so each loads once until forceReload is true.
                if (!forceReload && packs != null) {
                    postPack(packs?.findPack(categoryTabId, id), packStateSource)
                    return
                }
                // A null response leaves packs null, so findPack yields null and the state becomes
                // Error.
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
                    // resolvePack is given selectTab and may switch the current tab while it
                    // resolves.
                    postPack(attributePacks?.resolvePack(
                        categoryTabId,
                        id,
                        selectedTabData.value,
                        ::selectTab
                    ), packStateSource)
                    return
                }

                // Besides caching, this response also sets the request interval and revamp data in
                // RequestIntervalConfig.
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


    fun selectTab(tabName: String) {
        // postValue updates the tab later on the main thread. A loadPacks run right after this can
        // still see the old tab.
        selectedTabSource.postValue(tabName)
    }

    fun shakeAndWin2(pid: String?): LiveData<BuyPackDataAttribute?> {
        val buyPackDataSource = MutableLiveData<BuyPackDataAttribute>()
        // A null or non-numeric pid becomes a null id in the request.
        val requestData = ShakeAndWinRequestBody(pid?.toIntOrNull())
        executeRequestWithResult(
            api.shakeAndWin(getLanguage(), getBearerToken(), requestData),
            onComplete = { data, status ->
                (status == 0).let {
                    // Status 0 shows the toast even when data is present. Any other status shows
                    // nothing.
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

        // If data is null, nothing is ever set, so observers of this LiveData receive no value.
        return buyPackDataSource
    }

    private val packsRevampSource = MutableLiveData<AttributePacksRevamp?>()
    private val addOnPacksSource = MutableLiveData<List<Pack?>?>()

    // The pack-with-add-on screen (PackWithAddOnActivity): the shop's lists, the add-ons of its
    // pack looked up in them, and the two purchases.
    fun apiError(): LiveData<ApiError> = getErrors()

    /**
     * Passes on only the visibility flag of each progress value.
     */
    fun progress(): LiveData<Boolean> = getProgress().map { it.isVisible }

    fun packsRevamp(): LiveData<AttributePacksRevamp?> = packsRevampSource

    fun addOnPacks(): LiveData<List<Pack?>?> = addOnPacksSource

    /** Loads the shop's pack lists, in which the add-on packs are looked up. */
    fun loadPacks() {
        // Replaces the same attributePacks cache the tab flow uses. It does not touch packs or
        // RequestIntervalConfig.
        executeSimpleRequest(api.getOtherPacks(lang = getLanguage(), token = getBearerToken()), onComplete = {
            attributePacks = it?.data?.attribute
            packsRevampSource.value = attributePacks
        })
    }

    /** Each add-on (its list tab and id) as the pack of the loaded lists, null if not there. */
    fun setAddOnPacks(addOns: List<AddOnPack>?) {
        // The add-on's type serves as both tab id and tab name, with null turned into an empty
        // string. The no-op callback keeps the current tab. The result has one entry per add-on,
        // in order, and a null input gives null.
        addOnPacksSource.value = addOns?.map { addOn ->
            attributePacks?.resolvePack(addOn.type.orEmpty(), addOn.id.orEmpty(), addOn.type) {}
        }
    }

    /** Buys the pack; the answer's HTTP code and attribute come through the returned LiveData. */
    fun buyPack(
        packId: Int?,
        offerId: String?,
        price: Double?,
        isSpecial: Int?,
        buyAgain: Int,
    ): LiveData<Pair<Int, BuyPackDataAttribute>> {
        // A new LiveData for each call. It gets a value only when the answer carries data.
        val result = MutableLiveData<Pair<Int, BuyPackDataAttribute>>()
        // isSpecial is sent as isCmp and price as fee.
        val body = BuyPackRequestBody(isCmp = isSpecial, packId = packId, fee = price, offerId = offerId)
        getAttributeWithCode(api.buyPack(getLanguage(), getBearerToken(), body, buyAgain)) { data, code ->
            if (data != null) result.value = Pair(code, data)
        }
        return result
    }

    /** Buys the chosen add-on pack on its own; failures come through apiError. */
    fun buyAddOnPack(pack: Pack) {
        val body = BuyPackRequestBody(isCmp = pack.isSpecial, packId = pack.id, fee = pack.offerPrice, offerId = pack.offerId)
        // Sends 0 as buyAgain and ignores the answer.
        getAttributeWithCode(api.buyPack(getLanguage(), getBearerToken(), body, 0)) { _, _ -> }
    }
}
