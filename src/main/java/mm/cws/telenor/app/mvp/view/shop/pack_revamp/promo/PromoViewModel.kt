/*
 * Mirrors the repository's offer list into an unsorted copy and a displayed copy. sortOffers
 * rewrites only the displayed copy, while search results arrive separately through
 * updateSearchResults. uiState combines the loading flag, status, search results and displayed
 * offers into one PromoState, shared while collected plus five seconds.
 */
package mm.cws.telenor.app.mvp.view.shop.pack_revamp.promo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import mm.cws.telenor.app.mvp.model.shop.OffersItem
import mm.cws.telenor.app.mvp.model.shop.PackSort

class PromoViewModel(private val repository: PromoRepository) : ViewModel() {

    private val _searchResults: MutableStateFlow<List<OffersItem>?> = MutableStateFlow(null)
    private val searchResults = _searchResults.asStateFlow()

    private val _offers: MutableStateFlow<List<OffersItem>?> = MutableStateFlow(null)
    private val offers = _offers.asStateFlow()

    private val _sortedOffers: MutableStateFlow<List<OffersItem>?> = MutableStateFlow(null)
    private val sortedOffers = _sortedOffers.asStateFlow()

    /**
     * Until all four sources have emitted at least once, collectors see only the initial state
     * with isLoading true.
     */
    val uiState = combine(
        repository.isLoading(),
        searchResults,
        sortedOffers,
        repository.status(),
    ) { loading, results, offersItems, status ->
        PromoState(
            isLoading = loading, searchResults = results, offersItems = offersItems
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        PromoState(isLoading = true)
    )

    init {
        // Each new list replaces both copies, so any chosen sort is dropped whenever the
        // repository emits again.
        viewModelScope.launch {
            repository.offersFlow().collectLatest {
                _offers.emit(it)
                _sortedOffers.value = it
            }
        }
    }

    fun search(query: String?) = viewModelScope.launch {
        repository.search(query)
    }

    fun updateSearchResults(list: List<OffersItem>?) = viewModelScope.launch {
        // Null or empty input clears the shown results and starts search(null) in a separate
        // coroutine.
        if (list.isNullOrEmpty().not()) _searchResults.emit(list)
        else {
            _searchResults.emit(null)
            search(null)
        }
    }

    override fun onCleared() {
        super.onCleared()
        repository.clear()
    }

    /**
     * Sorting always starts from the unsorted copy, so picking one order after another never
     * stacks them. The stable sortedWith keeps repository order for equal keys, and if offers is
     * still null the displayed list stays null.
     */
    fun sortOffers(sortOption: PackSort) {
        val sortedList = when (sortOption) {
            PackSort.VALIDITY_LOW_TO_HIGH -> offers.value?.sortedWith(ValidityAscComparator())
            PackSort.VALIDITY_HIGH_TO_LOW -> offers.value?.sortedWith(ValidityDescComparator())
            PackSort.VOLUME_LOW_TO_HIGH -> offers.value?.sortedWith(VolumeAscComparator())
            PackSort.VOLUME_HIGH_TO_LOW -> offers.value?.sortedWith(VolumeDescComparator())
            PackSort.PRICE_LOW_TO_HIGH -> offers.value?.sortedWith(PriceAscComparator())
            PackSort.PRICE_HIGH_TO_LOW -> offers.value?.sortedWith(PriceDescComparator())
            PackSort.DEFAULT -> offers.value // Return unsorted data for default
        }
        _sortedOffers.value = sortedList
    }

}
