/*
 * Loads transaction-history tab settings, per-service usage history and VAS unsubscribe results
 * from TransHistoryApiService and exposes them as LiveData. Construction starts loadTabSettings.
 * packTabLive and usageTabLive pick the "pack_history" and "usage_history" tabs out of those
 * settings, and loadAllFilters and getFilteredDetails do nothing useful until usageTabLive has a
 * value. Each usage-history response sets the summary title and summaries, then merges its details
 * into a map keyed by details type, so results from different services add up. loadingServices
 * blocks a repeat request for a service while one is pending.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import kotlin.reflect.KProperty
import kotlin.properties.ReadOnlyProperty
import com.google.gson.JsonObject
import mm.cws.telenor.app.transaction_history.data.model.DetailsItem
import mm.cws.telenor.app.transaction_history.data.model.Summary
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.transaction_history.data.TransHistoryApiService
import mm.cws.telenor.app.transaction_history.data.model.Details
import mm.cws.telenor.app.transaction_history.data.model.FilterItem
import mm.cws.telenor.app.transaction_history.data.model.TabSettings
import mm.cws.telenor.app.transaction_history.data.model.TabsItem
import mm.cws.telenor.app.transaction_history.data.model.UsageHistory

class TransactionHistoryViewModel : AppApiViewModel() {
    /**
     * The last range given to loadService, reused when unsubscribeVas reloads "pack". It stays
     * empty until loadService first runs.
     */
    private var dateRange: String = ""
    /**
     * The delegate calls ServiceFactory.create on every read of api instead of keeping the result.
     */
    private val api: TransHistoryApiService by ApiServiceProvider
    /**
     * Holds service names with a request in flight. Entries are removed only inside the response
     * callback.
     */
    private val loadingServices = mutableSetOf<String>()
    private val _tabSettings = MutableLiveData<TabSettings>()
    val tabSettingsLive get() = _tabSettings as LiveData<TabSettings>
    private val _vasResult = MutableLiveData<VasUpdateResponse?>()
    val vasResultLive get() = _vasResult as LiveData<VasUpdateResponse?>

    /**
     * Recomputed whenever tab settings change. The value is null until settings arrive, or when no
     * tab matches.
     */
    val packTabLive: LiveData<TabsItem?> = tabSettingsLive.map(PackHistoryTabFinder)
    val usageTabLive: LiveData<TabsItem?> = tabSettingsLive.map(UsageHistoryTabFinder)

    private val _details = MutableLiveData<Map<String, List<DetailsItem>>>()
    val detailsLive get() = _details as LiveData<Map<String, List<DetailsItem>>>
    private val _summaryTitle = MutableLiveData<String>()
    val summaryTitleLive get() = _summaryTitle as LiveData<String>
    private val _summaries = MutableLiveData<List<Summary?>>()
    val summariesLive get() = _summaries as LiveData<List<Summary?>>

    init {
        loadTabSettings()
    }

    /**
     * This is null before settings load, and loadService then sends an empty string.
     */
    private fun getTabSettingsId(): String? = _tabSettings.value?.cacheKey

    /**
     * Entries with a null value or type, an empty item list or a blank type are skipped. A later
     * entry with the same type overwrites an earlier one.
     */
    private fun fillDetailsMap(detailsMap: MutableMap<String, List<DetailsItem>>, detailsList: List<Details>?) {
        for (details in detailsList.orEmpty()) {
            val detailsItems = details.value ?: continue
            val detailsType = details.type ?: continue

            if (detailsItems.isNotEmpty() && detailsType.isNotBlank()) {
                detailsMap[detailsType] = detailsItems
            }
        }
    }

    private fun putDetails(details: List<Details>?) {
        // Copying the current map keeps details from services loaded earlier. Posting a new map
        // instance notifies observers.
        val detailsMap = _details.value?.toMutableMap() ?: mutableMapOf()

        fillDetailsMap(detailsMap, details)

        _details.value = detailsMap
    }

    /**
     * A null title or null filters leave the previous value in place instead of clearing it.
     */
    private fun setSelectionAndFilters(title: String?, filters: List<Summary?>?) {
        title?.let { _summaryTitle.value = it }
        filters?.let { _summaries.value = it }
    }

    fun loadAllFilters(dateRange: String) {
        // toSet drops duplicate service entries, and mapNotNull drops those without a query value.
        // Nothing is requested while the usage tab is not loaded.
        val serviceTypes = usageTabLive.value?.service?.toSet()?.mapNotNull { it.getQueryParamValue() } ?: return
        for (serviceType in serviceTypes) {
            fetchService(serviceType, dateRange)
        }
    }

    fun filterTabsByService(service: FilterItem): List<FilterItem>? {
        // Returns null until the usage tab is loaded. A service with a null type is matched as "".
        val dateRange = usageTabLive.value?.dateRange ?: return null
        val serviceType = service.type ?: ""
        return dateRange.filter { it.serviceEnabled.orEmpty().contains(serviceType) }
    }

    fun loadService(service: String, dateRange: String) {
        // The range is stored before the in-flight check, so even a skipped call updates it.
        this.dateRange = dateRange

        if (loadingServices.contains(service)) return

        loadingServices.add(service)

        // The callback first clears the in-flight mark so the service can be requested again, then
        // applies the title, summaries and details.
        getAttributeWithCode(api.getUsageHistory(getLanguage(), getBearerToken(), service, dateRange, getTabSettingsId().orEmpty())) { historyContent: UsageHistory?, _ ->
            loadingServices.remove(service)
            setSelectionAndFilters(
                historyContent?.summaryTitle,
                historyContent?.summaries
            )
            putDetails(historyContent?.details)
        }
    }

    fun loadTabSettings() {
        // A response without settings keeps the previous ones.
        getAttributeWithCode(api.getHistoryTabSettings(getLanguage(), getBearerToken())) { newTabSettings: TabSettings?, _ ->
            newTabSettings?.let { this._tabSettings.value = it }
        }
    }

    /**
     * For example, fetchService("data", r) loads "data" and then calls itself once with "summary",
     * which loads the summary and stops. Across loadAllFilters, repeat "summary" requests are
     * dropped by the in-flight guard while the first is pending.
     */
    fun fetchService(service: String, dateRange: String) {
        loadService(service, dateRange)
        if (service != "summary") {
            fetchService("summary", dateRange)
        }
    }

    private object ApiServiceProvider : ReadOnlyProperty<Any, TransHistoryApiService> {
        override fun getValue(thisRef: Any, property: KProperty<*>) = ServiceFactory.create(TransHistoryApiService::class.java)
    }

    /**
     * For "all" with service types [voice, data] and the map {voice:[a], sms:[b]}, the result is
     * [a], in the map's iteration order. It returns null when the usage tab or the map is missing.
     * Any other type returns that single entry or null.
     */
    fun getFilteredDetails(type: String, detailsMap: Map<String, List<DetailsItem>>?): List<DetailsItem>? {
        return if (type == "all") {
            val serviceTypes = usageTabLive.value?.service?.map { it.type } ?: return null
            if (detailsMap == null) return null
            val detailsList = mutableListOf<DetailsItem>()

            detailsMap.forEach { (key, items) ->
                detailsList += if (serviceTypes.contains(key)) items else emptyList()
            }

            detailsList
        } else {
            detailsMap?.get(type)
        }
    }

    fun unsubscribeVas(offerId: String) {
        val vasModel = JsonObject().apply {
            addProperty("offerId", offerId)
            addProperty("serviceAction", 0)
        }

        // After storing the result, this reloads "pack" with the last date range, which is empty
        // if loadService has never run.
        getAttributeWithCode(api.vasUnsubscribe(getLanguage(), getBearerToken(), vasModel)) { result: VasUpdateResponse?, _ ->
            this._vasResult.value = result
            loadService("pack", dateRange)
        }
    }

    /**
     * Returns the first tab whose tab field is "pack_history", or null when tabs is null or none
     * matches.
     */
    private object PackHistoryTabFinder : (TabSettings) -> TabsItem? {
        override fun invoke(tabSettings: TabSettings): TabsItem? {
            return tabSettings.tabs?.firstOrNull { it.tab == "pack_history" }
        }
    }

    private object UsageHistoryTabFinder : (TabSettings) -> TabsItem? {
        override fun invoke(tabSettings: TabSettings): TabsItem? {
            // Same lookup as PackHistoryTabFinder, but for "usage_history"; it feeds usageTabLive,
            // which the filter and details methods read.
            return tabSettings.tabs?.firstOrNull { it.tab == "usage_history" }
        }
    }

    companion object
}
