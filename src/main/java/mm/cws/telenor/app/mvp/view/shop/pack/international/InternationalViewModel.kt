/*
 * Runs the international packs screen and publishes everything it shows as one
 * InternationalUiState. It collects the pack repository's flow, picks the "international" category
 * and its default sub-category tab, then builds that tab's packs and countries from the cached
 * pack data. Each tab's country list is fetched separately through fetchUsageHistory, and
 * successful results are kept in a map so later switches to that tab reuse them. Search filters
 * the full country list in memory. The view sends user actions through handleIntent.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.international

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import mm.cws.telenor.app.mvp.model.shop.packv5.PackRevampV5Data

import unnamed.ApiResult
import unnamed.AppLogger
import unnamed.CategoryIconLookup
import unnamed.CategoryMapper
import unnamed.CountryFilterUseCase
import unnamed.CountryItem
import unnamed.CountryMapper
import unnamed.HomeSessionManager
import unnamed.InternationalUiState
import unnamed.PackApi
import unnamed.PackImagesMapper
import unnamed.PacksFilterUseCase
import unnamed.isOne
import unnamed.toJson2

class InternationalViewModel(
    val repository: PackApi,
    private val dataManager: HomeSessionManager,
    val countryFilterUseCase: CountryFilterUseCase,
    val packsFilterUseCase: PacksFilterUseCase,
    val iconFilterUseCase: CategoryIconLookup,
) : ViewModel() {

    private val tag = "InternationalViewModel"

    private val _state = MutableStateFlow(InternationalUiState())
    /**
     * The view reads this flow, which mirrors _state; it stops collecting five seconds after the
     * last subscriber leaves and starts from a fresh InternationalUiState.
     */
    val uiStateFlow: StateFlow<InternationalUiState> =
        _state.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), InternationalUiState())

    // Per-tab results of fetchUsageHistory, so each tab is fetched only once
    private val tabPacksCache = mutableMapOf<String, List<CountryItem>>()
    /**
     * Rebuilt from mappings.allCountries on every tab load; search filters this list, so it is
     * empty until the first tab load finishes.
     */
    private var totalCountries: List<CountryItem> = emptyList()
    /**
     * Latest pack attribute from the repository; updateTabContent does nothing while this is null.
     */
    private var cachedPackData: PackRevampV5Data? = null

    init {
        observeRepository()
    }

    override fun onCleared() {
        super.onCleared()
        tabPacksCache.clear()
    }

    private fun observeRepository() {
        viewModelScope.launch {
            // collectLatest cancels the previous emission's block, but updateTabContent launches
            // its own coroutine, so a tab load already started keeps running.
            repository.packsFlow
                .collectLatest { apiState ->
                    _state.update { it.copy(isLoading = apiState?.isLoading ?: false) }

                    if (apiState?.error != null) {
                        _state.update { it.copy(isLoading = false, error = apiState.error) }
                        // On error the earlier sub-categories and cachedPackData stay in place.
                        return@collectLatest
                    }

                    apiState?.data?.attribute?.let { data ->
                        cachedPackData = data

                        // Only the category whose tab is "international" is used; without it the
                        // sub-category list is empty and the default tab falls back to
                        // "international-roaming".
                        val category = data.categories?.find { it.tab == "international" }
                        val subCategories = category?.subCategories?.map {
                            CategoryMapper.toCategoryItem(it) { subId ->
                                iconFilterUseCase.findCategoryImage(subId, data)
                            }
                        }
                        // Prefer the sub-category flagged as default, then the first one
                        val defaultTab =
                            category?.subCategories?.find { it.isDefault.isOne() }?.tab
                                ?: category?.subCategories?.firstOrNull()?.tab
                                ?: "international-roaming"
                        val packImages = category?.images?.let { PackImagesMapper.toPackImages(it) }

                        _state.update { prev ->
                            prev.copy(
                                isLoading = false,
                                subCategories = subCategories.orEmpty(),
                                selectedTab = defaultTab,
                                error = null,
                                packImages = packImages
                            )
                        }

                        // selectedTab is already set by the update above, which fetchPacksIfNeeded
                        // relies on when it decides whether to show its result.
                        updateTabContent(defaultTab)
                    }
                }
        }
    }

    private fun updateTabContent(tab: String): Job {
        return viewModelScope.launch {
            // The returned Job is not joined, so the fetch runs alongside the rest of this block
            // and tabCountries may arrive later.
            fetchPacksIfNeeded(tab)

            val data = cachedPackData ?: return@launch
            _state.update { it.copy(isLoading = true) }

            val internationalCategory = data.categories?.find { it.tab == "international" }
            val subCategory = internationalCategory?.subCategories?.find { it.tab == tab }

            val popularCountries = subCategory?.countries?.popular.orEmpty()
            val popularCountriesData = countryFilterUseCase.filterCountries(popularCountries, data)

            // displayedCountries is reset to this full list below, whatever searchText currently
            // holds.
            totalCountries = data.mappings?.allCountries
                ?.map { CountryMapper.toCountryItem(it) }
                .orEmpty()

            val packs = subCategory?.packs.orEmpty()
            val packsData = packsFilterUseCase.filterPacks(packs, data)

            // The link is taken from the current internal state.
            val tabLink =
                _state.value.tabs.find { it.tab == tab }?.link

            _state.update {
                it.copy(
                    link = tabLink,
                    isLoading = false,
                    packs = packsData,
                    displayedCountries = totalCountries,
                    popularCountries = popularCountriesData,
                )
            }
        }
    }

    private fun fetchPacksIfNeeded(tab: String): Job {
        return viewModelScope.launch {
            // A cache hit writes tabCountries straight away without comparing against selectedTab.
            if (tabPacksCache.containsKey(tab)) {
                _state.update { it.copy(tabCountries = tabPacksCache[tab].orEmpty()) }
            } else {
                _state.update { it.copy(isFetchingPacks = true) }

                // Only successes are cached, so a failed tab is fetched again the next time it is
                // selected.
                when (val response = repository.fetchUsageHistory(tab)) {
                    is ApiResult.ApiSuccess -> {
                        val list = response.data
                        tabPacksCache[tab] = list

                        _state.update {
                            it.copy(
                                tabCountries = if (it.selectedTab == tab) list else it.tabCountries,
                                isFetchingPacks = false
                            )
                        }
                    }

                    is ApiResult.ApiFailure -> {
                        _state.update { it.copy(isFetchingPacks = false) }

                        // The when has only an else branch, so every error is logged as its
                        // toJson2 form.
                        AppLogger.logTaggedText(
                            tag,
                            when (val error = response.resolvedError) {
                                else -> "fetchUsageHistory error ${error.toJson2()}"
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Single entry point for view events; any event not matched here falls to the empty else and
     * is ignored.
     */
    fun handleIntent(intent: InternationalEvent) {
        when (intent) {
            is InternationalEvent.OnSearchBoxFocused -> {
                _state.update {
                    it.copy(
                        isSearchFocused = intent.isFocused,
                        isSearchExpanded = intent.isFocused
                    )
                }
            }

            // Retry only collapses the search box; it does not fetch anything again.
            InternationalEvent.OnRetryClicked -> {
                _state.update {
                    it.copy(
                        isSearchExpanded = false
                    )
                }
            }

            is InternationalEvent.SearchTextChanged -> {
                // Whitespace-only text restores the full list; otherwise the match is a
                // case-insensitive substring of the name, so "thai" keeps "Thailand".
                val filtered = if (intent.textFieldValue.text.isBlank()) {
                    totalCountries
                } else {
                    totalCountries.filter {
                        it.name.contains(
                            intent.textFieldValue.text,
                            ignoreCase = true
                        )
                    }
                }

                _state.update {
                    it.copy(
                        searchText = intent.textFieldValue,
                        displayedCountries = filtered
                    )
                }
            }

            // Clicking search only clears the current error.
            InternationalEvent.OnSearchClicked -> {
                _state.update {
                    it.copy(
                        error = null,
                    )
                }
            }

            is InternationalEvent.OnClickSubCategory -> {
                // selectedTabType is true only for "international-roaming". selectedTab must
                // change before updateTabContent runs so that the fetch result is shown for this
                // tab.
                _state.update {
                    it.copy(
                        selectedTabType = (intent.tab == "international-roaming"),
                        selectedTab = intent.tab
                    )
                }
                updateTabContent(intent.tab)
            }

            else -> {}
        }
    }
}
