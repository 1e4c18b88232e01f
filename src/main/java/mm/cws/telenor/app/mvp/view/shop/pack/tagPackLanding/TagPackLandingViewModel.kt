/*
 * Drives a tag-and-category pack landing screen. On creation it asks the pack API to fetch the
 * user's packs, and `packs` mirrors the API's usage flow, updating `loading` and the selected-tag
 * relationships along the way. Screen code picks a tag index and a category index, and
 * `loadCategoryPacks` reads them from the current `packs` value to publish that category's list.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.tagPackLanding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import mm.cws.telenor.app.data.model.ImageUrl
import mm.cws.telenor.app.data.model.Relationships
import mm.cws.telenor.app.mvp.model.shop.packv5.PackData
import mm.cws.telenor.app.mvp.model.shop.tagPacksv5.TagPacksv5
import unnamed.HomeSessionManager
import unnamed.PackApi
import unnamed.toUiStateFlow

class TagPackLandingViewModel(
    private val shopRepository: PackApi,
    private val dataManager: HomeSessionManager
) :
    ViewModel() {
    private val selectedTagState = MutableStateFlow<Relationships?>(null)
    private val selectedTag: StateFlow<Relationships?> = selectedTagState
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    private val loadingState = MutableStateFlow(true)
    val loading: StateFlow<Boolean> = loadingState.asStateFlow()

    init {
        viewModelScope.launch {
            shopRepository.getUserPacks()
        }
    }

    /**
     * Each result passing through `map` also sets `loading` (false for a null result) and pushes
     * its relationships into `selectedTagState`, so these side effects happen only as results flow
     * through here.
     */
    val packs =
        shopRepository.usageFlow
            .map { result ->
                loadingState.value = result?.isLoading ?: false

                selectedTagState.tryEmit(result?.data?.relationships)

                result?.data?.attribute as TagPacksv5?
            }
            .toUiStateFlow(viewModelScope)

    private val categoriesState = MutableStateFlow<List<PackData>>(emptyList())
    val categories = categoriesState.asStateFlow()

    private val selectedIndexState = MutableStateFlow(0)
    val selectedIndex = selectedIndexState.asStateFlow()
    private val selectedCategoryState = MutableStateFlow<Int?>(null)
    val selectedCategory = selectedCategoryState.asStateFlow()
    /**
     * Searches the category icons of the latest `packs` value for a matching id; returns null when
     * there is no data yet or no icon matches.
     */
    fun findCategoryImage(id: Int?): ImageUrl? {
        return packs.value.data?.mappings?.categoryIcons?.find {
            it.id == id
        }?.image
    }

    fun loadCategoryPacks(tagIndex: Int, categoryIndex: Int?) {
        // On the main dispatcher, so the lists are emitted in the order of the calls.
        viewModelScope.launch {
            // A null `categoryIndex`, or missing data, tag or category list, gives an empty pack
            // list rather than an error.
            val value =
                categoryIndex?.let { packs.value.data?.tags?.get(tagIndex)?.categories?.get(it) }

            categoriesState.emit(value?.packs ?: emptyList())
        }
    }

    fun clearSelection() {
        selectedIndexState.value = 0
        selectedCategoryState.value = null
    }

    fun selectCategory(categoryIndex: Int?) {
        selectedCategoryState.value = categoryIndex
    }

    /**
     * Changing the tag clears the category, since a category index only has meaning within the tag
     * it was picked from.
     */
    fun selectTag(tagIndex: Int) {
        selectedIndexState.value = tagIndex
        selectedCategoryState.value = null

    }
}
