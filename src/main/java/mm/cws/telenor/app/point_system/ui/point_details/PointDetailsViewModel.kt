/*
 * Loads the points screen's tab layout and reward lists from two repository calls, caches the
 * built tabs and overlays the user's stored favourite keywords on them. getPointDetails starts
 * observeDetails, which fetches settings and details at the same time and posts the built tab
 * list. It then combines that list with the favourites flow, so each new emission from either side
 * runs mergeFavouriteItems. Merging flags favourite items, rebuilds the favourite tab and calls
 * propagateSelection, so the LiveData tab selection points at the newest tab objects.
 */
package mm.cws.telenor.app.point_system.ui.point_details

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mm.cws.telenor.app.point_system.data.model.AllRewardsPrimaryTabContentTypes
import mm.cws.telenor.app.point_system.data.model.AllRewardsSubtab
import mm.cws.telenor.app.point_system.data.model.ApiTabData
import mm.cws.telenor.app.point_system.data.model.PointTabSettings
import mm.cws.telenor.app.point_system.data.model.RewardType
import mm.cws.telenor.app.point_system.data.model.RewardsItem
import mm.cws.telenor.app.point_system.data.model.RewardsItemEntity
import mm.cws.telenor.app.point_system.data.model.SubTabbedItems
import com.google.gson.JsonElement as LevelData
import mm.cws.telenor.app.composeCommon.CommonState
import androidx.lifecycle.MutableLiveData
import unnamed.PointRepository
import unnamed.RewardsRepository
import unnamed.catchStarErrors
import unnamed.TabSelectionData

@SuppressLint("StaticFieldLeak")
class PointDetailsViewModel(
    private val pointSystemRepo: PointRepository,
    private val rewardFavItemDao: RewardsRepository,
) : ViewModel() {
    /**
     * One parser, reused for every tab's reward JSON in createTabContent.
     */
    private val gson = Gson()

    private val tabSelectionMutable = MutableLiveData<TabSelectionData>()
    val tabSelection: LiveData<TabSelectionData> = tabSelectionMutable

    /**
     * Acts as the cache of built tabs: observeDetails skips the network when this already holds a
     * value, unless forceUpdate is set.
     */
    private val detailsMutable = MutableLiveData<List<AllRewardsPrimaryTabContentTypes>>()

    /**
     * Re-emits whenever either the built tabs or the stored favourite ids change. catchStarErrors
     * turns the merged list flow into a flow of CommonState.
     */
    fun getPointDetails(forceUpdate: Boolean = false): Flow<CommonState<List<AllRewardsPrimaryTabContentTypes>>> {
        return (
            observeDetails(forceUpdate)
                .combine(rewardFavItemDao.getRewardsFlow()) { primaryTabs, favouriteIds ->
                    mergeFavouriteItems(primaryTabs, favouriteIds)
                }
        ).catchStarErrors()
    }

    private suspend fun mergeFavouriteItems(
        primaryTabs: List<AllRewardsPrimaryTabContentTypes>,
        favouriteIds: List<String>
    ): List<AllRewardsPrimaryTabContentTypes> {
        // The set gives constant-time lookups per reward. The cache maps each matched keyword to
        // its item so the favourite tab can be rebuilt without searching the tabs again.
        val set = favouriteIds.toHashSet()
        val cache = HashMap<String, RewardsItem>()
        var favouriteIndex = -1

        // Any tab whose mainTabData.isFavouriteTab is true sets favouriteIndex. If several do, the
        // last one wins.
        primaryTabs.forEachIndexed { index, primary ->
            if (primary.mainTabData.isFavouriteTab) favouriteIndex = index
            when (primary) {
                is AllRewardsPrimaryTabContentTypes.NoSubTabType -> {
                    markFavourites(primary.list, set, cache)
                }

                is AllRewardsPrimaryTabContentTypes.SubTabType -> {
                    primary.subTabs?.forEach { sub -> markFavourites(sub.list, set, cache) }
                }
            }
            // Each tab is offered to propagateSelection so that a selection holding an older
            // object for the same tab key is replaced with this freshly marked one.
            propagateSelection(primary)
        }

        val updated = primaryTabs.toMutableList()
        // Favourite items in the order of the stored favourite ids
        val sourceList = favouriteIds.mapNotNull { id -> cache[id] }

        if (favouriteIndex != -1) {
            // Only a NoSubTabType favourite tab gets the rebuilt list. Any other type is kept
            // unchanged.
            val rewards = primaryTabs[favouriteIndex] as? AllRewardsPrimaryTabContentTypes.NoSubTabType
            updated[favouriteIndex] = rewards?.copy(list = sourceList) ?: primaryTabs[favouriteIndex]
            // Runs again because the replaced favourite tab is a new object that the selection may
            // still reference.
            propagateSelection(updated[favouriteIndex])
        }
        return updated
    }

    private fun markFavourites(
        list: List<RewardsItem>?,
        favIds: HashSet<String>,
        cache: HashMap<String, RewardsItem>,
    ) {
        list?.forEach { reward ->
            if (favIds.contains(reward.keyword).also { reward.isFavourite = it }) {
                // When two items share a keyword, the later one overwrites the earlier in the
                // cache.
                if (reward.keyword != null) cache[reward.keyword!!] = reward
            }
        }
    }

    fun observeFavourite(keyword: String) =
        rewardFavItemDao.getRewardsFlowById(keyword).asLiveData()

    fun toggleFavourite(item: RewardsItem) {
        val id = item.keyword ?: return
        viewModelScope.launch {
            // A non-empty first result from the id-filtered flow counts as already favourite.
            val wasFavourite = rewardFavItemDao.getRewardsFlowById(id).first()?.isNotEmpty() == true
            if (wasFavourite) {
                rewardFavItemDao.fetchRewardById(id)
                // The flag on the passed item is changed directly, so the UI reflects it before
                // the next merge runs.
                item.isFavourite = false
            } else {
                rewardFavItemDao.redeemReward(RewardsItemEntity(id))
                item.isFavourite = true
            }
        }
    }

    fun selectTab(tabSelectionData: TabSelectionData) {
        // postValue makes this safe to call from any thread. The value is applied later on the
        // main thread.
        tabSelectionMutable.postValue(tabSelectionData)
    }

    private fun propagateSelection(tab: AllRewardsPrimaryTabContentTypes) {
        // Nothing happens until a tab has been selected, or when the selected tab's key differs
        // from this tab's key.
        val current = tabSelectionMutable.value ?: return
        if (current.selectedPrimary.mainTabData.tab != tab.mainTabData.tab) return

        // When both sides have sub-tabs, the selected sub-tab is matched by its key. If no sub-tab
        // matches, nothing is posted. In every other case, including a change of type, only the
        // primary tab is reselected.
        when {
            current.selectedPrimary is AllRewardsPrimaryTabContentTypes.NoSubTabType &&
                    tab is AllRewardsPrimaryTabContentTypes.NoSubTabType -> {
                tabSelectionMutable.postValue(TabSelectionData(tab))
            }

            current.selectedPrimary is AllRewardsPrimaryTabContentTypes.SubTabType &&
                    tab is AllRewardsPrimaryTabContentTypes.SubTabType -> {
                tab.subTabs?.forEach { subTab ->
                    if (subTab.apiTabData.tab == current.selectedSecondary?.apiTabData?.tab) {
                        tabSelectionMutable.postValue(TabSelectionData(tab, subTab))
                    }
                }
            }

            else -> tabSelectionMutable.postValue(TabSelectionData(tab))
        }
    }

    /**
     * Reads the current selection's primary tab key. No selection, or any unlisted key, gives
     * Other.
     */
    fun getRewardType(): RewardType = when (tabSelection.value?.selectedPrimary?.mainTabData?.tab) {
        "atomRewards" -> RewardType.Atom
        "specialRewards" -> RewardType.Special
        else -> RewardType.Other
    }

    private fun observeDetails(
        forceUpdate: Boolean
    ): Flow<List<AllRewardsPrimaryTabContentTypes>> {
        // The launched work posts its result later, while the flow is returned right away.
        // Collectors therefore see the cached value, if there is one, followed by the new one.
        viewModelScope.launch {
            if (!forceUpdate && detailsMutable.value != null) return@launch

            try {
                // Both requests start before either is awaited, so they run at the same time.
                val settingsCall = viewModelScope.async { pointSystemRepo.getPointSettings() }
                val detailsCall = viewModelScope.async { pointSystemRepo.getPointDetails() }

                val tabSettings =
                    (settingsCall.await().body()?.data?.attribute as? PointTabSettings)?.tabSettings
                        ?: throw Exception("No Settings")
                // The "TOP" entry lists the primary tabs. Every other key in tabSettings maps a
                // primary tab's key to its sub-tabs.
                val primaryTabs = tabSettings["TOP"] ?: throw Exception("No Tabs")

                val details: HashMap<String, LevelData> =
                    detailsCall.await().body()?.data?.attribute as? HashMap<String, LevelData>
                        ?: throw Exception("No Details Data Found")

                val dataList = mutableListOf<AllRewardsPrimaryTabContentTypes>()
                primaryTabs.forEach { tab ->
                    val subTab = tabSettings[tab.tab]
                    // Favourite tabs start empty and are filled by mergeFavouriteItems.
                    val mapped = if (tab.isFavouriteTab) {
                        AllRewardsPrimaryTabContentTypes.NoSubTabType(tab, emptyList())
                    } else {
                        createTabContent(details, tab, subTab)
                    }
                    // Tabs that have no details entry come back null and are left out.
                    if (mapped != null) dataList.add(mapped)
                }
                detailsMutable.postValue(dataList)
            } catch (e: Exception) {
                // Any failure, including a missing attribute or a cast mismatch, posts an empty
                // tab list instead of an error.
                detailsMutable.postValue(emptyList())
            }
        }
        return detailsMutable.asFlow()
    }

    private fun createTabContent(
        details: HashMap<String, LevelData>,
        tab: ApiTabData,
        subTab: List<ApiTabData>?
    ): AllRewardsPrimaryTabContentTypes? {
        val detail = details[tab.tab] ?: return null

        return when {
            detail.isNoSubTab() -> {
                val rewards = gson.fromJson(
                    detail.noSubTabJson(),
                    Array<RewardsItem>::class.java
                ).toList()
                AllRewardsPrimaryTabContentTypes.NoSubTabType(tab, rewards)
            }

            detail.isSubTab() -> {
                val subTabData = gson.fromJson(detail.subTabJson(), SubTabbedItems::class.java)
                var defaultSubTab: AllRewardsSubtab? = null
                val subTabs = subTab?.let {
                    ArrayList<AllRewardsSubtab>(subTab.size).also { list ->
                        subTab.forEach {
                            // A default sub-tab is kept separately from the list. If several
                            // sub-tabs are marked default, the last one wins.
                            if (it.isDefault == 1)
                                defaultSubTab = AllRewardsSubtab(
                                    it,
                                    subTabData[it.tab] ?: emptyList()
                                )
                            // A sub-tab with no data under its key still appears, with an empty
                            // list.
                            list.add(AllRewardsSubtab(it, subTabData[it.tab] ?: emptyList()))
                        }
                    }
                }
                AllRewardsPrimaryTabContentTypes.SubTabType(tab, subTabs, defaultSubTab)
            }

            else -> AllRewardsPrimaryTabContentTypes.NoSubTabType(tab, emptyList())
        }
    }
}
