/*
 * Keeps the search screen's state: searchable data loaded from the repository, the current query,
 * the filtered suggestions and any load error, each exposed as a read-only StateFlow. Search
 * filters only the cached data, so suggestions stay empty until fetchSearchData has succeeded.
 * Writes to and clears of the history go to the repository on the IO dispatcher, and recent
 * searches come straight from the repository's history.
 */
package mm.cws.telenor.app.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import mm.cws.telenor.app.api.model.responsemodel.search.SearchData
import mm.cws.telenor.app.api.model.responsemodel.search.Searchable
import unnamed.ApiResult
import unnamed.SearchRepository

class SearchViewModel(private val searchRepository: SearchRepository) : ViewModel() {
    
    private val _isLoadingState = MutableStateFlow(false)
    private val isLoading = _isLoadingState.asStateFlow()
    
    private val _searchDataState = MutableStateFlow<SearchData?>(null)
    private val searchData = _searchDataState.asStateFlow()
    /**
     * Read once at construction, so the screen observes the repository's history value and not a
     * copy kept here.
     */
    private var recentSearches = searchRepository.history
    private val _suggestionsState = MutableStateFlow<List<Searchable?>>(
        ArrayList()
    )
    
    private var suggestions = _suggestionsState.asStateFlow()
    
    private val _errorState = MutableStateFlow<Any?>(null)
    private val error = _errorState.asStateFlow()
    
    private val _queryState = MutableStateFlow("")
    private val query = _queryState.asStateFlow()
    
    
    fun storeSearchItem(searchable: Searchable?) {
        // Null items are dropped and never reach the history.
        if (searchable != null) {
            viewModelScope.launch(Dispatchers.IO) {
                searchRepository.addToHistory(searchable)
            }
        }
    }
    
    fun clearRecentSearchList() {
        viewModelScope.launch(Dispatchers.IO) {
            searchRepository.clearHistory()
        }
    }
    
    fun getSuggestionsFlow(): StateFlow<List<Searchable?>> =  suggestions
    
    
    fun getErrorFlow(): StateFlow<Any?> = error
    
    /**
     * Returns the recent searches as a Flow.
     */
    fun getRecentSearchesFlow() = recentSearches
    
    /**
     * Returns the search data as a StateFlow.
     */
    fun getSuggestionsStateFlow(): StateFlow<SearchData?> = searchData
    
    /**
     * The caller supplies the coroutine; success replaces the cached data with the nested
     * attribute, which is null if any level is null, failure stores the resolved error, and any
     * other result kind changes nothing.
     */
    suspend fun fetchSearchData() {
        when (val result = searchRepository.fetchSearchFeatures()) {
            is ApiResult.ApiSuccess -> _searchDataState.value = result.data?.data?.attribute
            is ApiResult.ApiFailure -> _errorState.value = result.resolvedError
            else -> Unit
        }
    }
    
    fun getQueryFlow(): StateFlow<String> = query
    
    /**
     * Runs on the IO dispatcher, so the query and suggestion flows update after this call has
     * returned.
     */
    fun search(query: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _queryState.value = query
            
            // An empty query clears the suggestions, since an empty string is contained in every
            // keyword and would otherwise match every item.
            if (query.isEmpty()) {
                _suggestionsState.value = ArrayList()
                return@launch
            }
            
            // Keeps items with at least one keyword that contains the query, ignoring case, and
            // caps them at the configured total or 10; for example, the query "top" matches the
            // keyword "Top Up". If the cached data or its list is null, the assignment below falls
            // back to an empty list.
            val suggestions = _searchDataState.value?.searchable
                ?.filter { searchable ->
                    searchable?.keywords?.any { keyword ->
                        keyword?.contains(query, ignoreCase = true) == true
                    } ?: false
                }
                ?.take(
                    _searchDataState.value?.searchSettings?.showTotalSuggestedSearch ?: 10
                )
            
            _suggestionsState.value = suggestions ?: ArrayList()
        }
    }
    
}
