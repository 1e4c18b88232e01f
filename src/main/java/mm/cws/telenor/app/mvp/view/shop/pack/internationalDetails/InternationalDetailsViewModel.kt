/*
 * Builds the state for a list of international packs, narrowed to one country and one sub-tab. On
 * creation it collects the repository's pack flow. Each emission stores the pack data and country
 * list. It then looks up the packs for the saved country id under the "international" category and
 * the saved tab, filters them, and publishes them with a title and a no-pack link. Choosing a
 * country through onIntent reuses the stored pack data, so it gives an empty list until an
 * emission has arrived.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.internationalDetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import mm.cws.telenor.app.mvp.model.shop.packv5.PackRevampV5Data

import unnamed.CountryItem
import unnamed.InternationalDetailsState
import unnamed.PackApi
import unnamed.PacksFilterUseCase
import unnamed.CountryMapper

class InternationalDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: PackApi,
    val packsFilterUseCase: PacksFilterUseCase,
) : ViewModel() {

    private val mutableState = MutableStateFlow(InternationalDetailsState())
    /**
     * Sharing stops 500 ms after the last collector leaves. The values live in mutableState, so a
     * new collector still sees the latest one.
     */
    val state = mutableState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(500),
        initialValue = InternationalDetailsState()
    )

    /**
     * Defaults to -1 when the argument is absent, so no country matches unless one has id -1, and
     * the pack list comes out empty.
     */
    private val countryId: Int = savedStateHandle["countryId"] ?: -1
    /**
     * An empty tab gives an empty title and only matches a sub-category whose tab is also empty.
     */
    private val tab: String = savedStateHandle["tab"] ?: ""

    private var packData: PackRevampV5Data? = null
    private var countryMappings: List<CountryItem> = emptyList()

    init {
        loadPacks()
    }

    private fun loadPacks() = viewModelScope.launch {
        // collectLatest cancels work on the previous emission when a newer one arrives.
        repository.packsFlow.collectLatest { result ->
            mutableState.update { it.copy(isLoading = result?.isLoading ?: false) }
            result?.let {
                // An emission with no attribute ends here, leaving the earlier packs and packData
                // untouched.
                val data = (result.data?.attribute as PackRevampV5Data?) ?: return@collectLatest
                packData = data

                countryMappings = data.mappings?.allCountries.orEmpty()
                    .map { mapping -> CountryMapper.toCountryItem(mapping) }

                // This must run after packData is assigned, because findPacks reads packData
                // rather than the local data.
                val allPacks = findPacks(countryId)
                val filtered = packsFilterUseCase.filterPacks(allPacks, data)
                val noPackFoundLink = data.categories
                    .orEmpty()
                    .firstOrNull { it.tab == "international" }
                    ?.subCategories.orEmpty()
                    .firstOrNull { it.tab == tab }
                    ?.noPackFoundLink
                // For example, the tab "international-voice-idd" gives "Voice IDD Packages", and
                // any unlisted tab gives an empty title.
                val title = when (tab) {
                    "international-roaming" -> "Roaming Packages"
                    "international-voice-idd" -> "Voice IDD Packages"
                    else -> ""
                }

                mutableState.update {
                    it.copy(
                        isLoading = false,
                        tab = tab,
                        title = title,
                        noPackFoundLink = noPackFoundLink,
                        allCountries = countryMappings,
                        selectedCountry = countryMappings.firstOrNull { country -> country.id == countryId },
                        packs = filtered
                    )
                }
            }
        }
    }

    private fun selectCountry(country: CountryItem) = viewModelScope.launch {
        mutableState.update { it.copy(isLoading = true) }
        val packs = findPacks(country.id)
        // Without loaded pack data the result is an empty list, not the unfiltered packs.
        val filtered = packData?.let { packsFilterUseCase.filterPacks(packs, it) } ?: emptyList()
        mutableState.update {
            it.copy(
                isLoading = false,
                selectedCountry = country,
                packs = filtered
            )
        }
    }

    fun onIntent(intent: InternationalDetailsIntent) {
        when (intent) {
            InternationalDetailsIntent.Dismiss -> {}
            is InternationalDetailsIntent.OnSelectCountry -> {
                selectCountry(intent.country)
            }
            InternationalDetailsIntent.Retry -> {}
        }
    }

    /**
     * Walks from the "international" category to the sub-category matching tab, then to the
     * country entry with this id. On duplicates the first match wins, and a missing step at any
     * level yields an empty list.
     */
    private fun findPacks(countryId: Int) = packData
        ?.categories
        ?.firstOrNull { it.tab == "international" }
        ?.subCategories
        ?.firstOrNull { it.tab == tab }
        ?.countries
        ?.all
        ?.firstOrNull { it.countryId == countryId }
        ?.packs ?: emptyList()
}
