/*
 * Holds the cashback offer screen state as read-only flows backed by private mutable ones.
 * loadCashback fills the data, loading and error flows from the repository. selectTab derives the
 * visible sections from the data that is already loaded, so it has no effect on sections until the
 * data has arrived.
 */
package mm.cws.telenor.app.homepage.cashbackSpecial

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.api.model.responsemodel.cashbackSpecial.CashbackSpecialData
import mm.cws.telenor.app.mvp.model.dashboardv2.Section
import mm.cws.telenor.app.data.model.ApiResponse
import unnamed.ApiResult.ApiFailure as ApiResultError
import unnamed.ApiResult.ApiSuccess as ApiResultSuccess
import unnamed.CashbackRepository
import unnamed.TextCallback

class CashbackSpecialOfferViewModel(
    private val dataManager: TextCallback,
    private val cashbackRepository: CashbackRepository
) : AppApiViewModel() {

    private val _cashbackData = MutableStateFlow<CashbackSpecialData?>(null)
    val cashbackData: StateFlow<CashbackSpecialData?> = _cashbackData.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    private val _selectedTab = MutableStateFlow(-1) // Default to "All" (-1)
    val selectedTab: StateFlow<Int> = _selectedTab.asStateFlow()

    /**
     * Sections start as an empty list, not null, and loading data never sets them; only selectTab
     * does.
     */
    private val _sections = MutableStateFlow<List<Section>?>(ArrayList())
    val sections: StateFlow<List<Section>?> = _sections.asStateFlow()

    /**
     * This returns the launched Job. If the result is neither a success nor a failure, isLoading
     * stays true.
     */
    fun loadCashback(refresh: Boolean = false) = viewModelScope.launch {
        _isLoading.value = true

        val result = cashbackRepository.fetchCashbackSpecialData(isRefreshing = refresh)

        when(result){
            is ApiResultSuccess<*> -> {
                _isLoading.value = false
                _error.value = null
                // If the data is not an ApiResponse, the safe cast yields null, so the screen gets
                // no data and no error.
                _cashbackData.value = (result.data as? ApiResponse<CashbackSpecialData>)?.data?.attribute
            }
            is ApiResultError -> {
                _isLoading.value = false
                _cashbackData.value = null
                _error.value = result.resolvedError.message
            }
            else -> {}
        }
    }

    fun selectTab(index: Int) {
        _selectedTab.value = index
        
        // Update sections based on selected tab
        if (index == -1) {
            // "All" tab - show all sections
            _sections.value = _cashbackData.value?.sections
        } else {
            // Specific tab - filter sections by tab's section IDs
            val selectedTab = _cashbackData.value?.tabs?.get(index)
            // The index must lie within tabs. If the tab or its sectionIds is null, the method
            // returns early, so sections keep their old value while selectedTab already holds the
            // new index.
            val sectionIds = selectedTab?.sectionIds ?: return
            
            // For example, sectionIds [2, 5] keeps only the sections with id 2 or 5, in their
            // original order.
            _sections.value = _cashbackData.value?.sections?.filter { section ->
                sectionIds.contains(section?.id)
            }
        }
    }
}
