/*
 * Holds the state for a pack shop landing screen. It turns the repository's pack stream into
 * loading, relationships and category data, and serves per-category pack lists on demand.
 * packsState is the hub: its map step pushes loading and relationships as a side effect.
 * getCategoryIconUrl, getSelectedCategory and fetchPacks read packsState's current value, so they
 * see no data until that flow has produced some. Pack lists are cached by category and subcategory
 * index until refresh clears the cache, while UI actions write selection, quantities and points.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.landing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import mm.cws.telenor.app.data.model.ImageUrl
import mm.cws.telenor.app.mvp.model.shop.packv5.Category
import mm.cws.telenor.app.mvp.model.shop.packv5.PackData
import mm.cws.telenor.app.point_system.data.model.PointWithExtra
import unnamed.ApiResult
import unnamed.HomeSessionManager
import unnamed.PackApi
import unnamed.isNotNullOrEmpty
import unnamed.toUiStateFlow

class PackLandingViewModel(
    private val shopRepository: PackApi,
    private val dataManager: HomeSessionManager,
) : ViewModel() {

    // 1. Loading State
    private val _loadingFlow = MutableStateFlow(true)
    val loadingState = _loadingFlow.asStateFlow()

    // 2. Selected Pack State
    private val _packFlow = MutableStateFlow<PackData?>(null)
    val packState = _packFlow.asStateFlow()

    // 3. Relationships State
    private val _relationshipsFlow = MutableStateFlow<mm.cws.telenor.app.data.model.Relationships?>(null)
    /**
     * WhileSubscribed(5000) keeps the upstream active for five seconds after the last collector
     * leaves.
     */
    val relationshipsState = _relationshipsFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    // 4. Packs UI State
    val packsState =
        shopRepository.packsFlow
            .map {
                // Update Loading
                _loadingFlow.tryEmit(it?.isLoading == true)

                // Update Relationships
                it?.data?.relationships.let { rel ->
                    _relationshipsFlow.tryEmit(rel)
                }

                // Extract the Attribute (PackRevampV5Data)
                it?.data?.attribute
            }
            .toUiStateFlow(viewModelScope)

    // 5. Caching & Selected Index
    private val packCache = mutableMapOf<String, List<PackData?>?>()
    /**
     * This holds an index into the loaded categories, not a category id.
     */
    private val _selectedCategoryIndexFlow = MutableStateFlow(0)
    val selectedCategoryIndexState = _selectedCategoryIndexFlow.asStateFlow()

    // 6. Quantities State
    private val _quantitiesFlow = MutableStateFlow<Map<Int, Int?>>(emptyMap())
    val quantitiesState = _quantitiesFlow.asStateFlow()

    // 7. Points State
    private val _pointsFlow = MutableStateFlow<PointWithExtra?>(null)
    val pointsState = _pointsFlow.asStateFlow()

    /**
     * This returns null when no packs are loaded or no icon entry matches id.
     */
    fun getCategoryIconUrl(id: Int?): ImageUrl? =
        packsState.value.data?.mappings?.categoryIcons?.firstOrNull { it.id == id }?.image

    fun getSelectedCategory(): Category? =
        packsState.value.data?.categories?.getOrNull(selectedCategoryIndexState.value)

    /**
     * Each call builds a new lazily started StateFlow that begins at null, so callers should keep
     * the returned flow rather than call this repeatedly.
     */
    fun fetchPacks(
        categoryIndex: Int, subCategoryIndex: Int?,
    ) = flow<List<PackData?>?> {
        // For example, the key is "2-null" for category 2 alone and "2-1" for its second
        // subcategory, so the two are cached separately.
        val cacheKey = "$categoryIndex-$subCategoryIndex"
        // A stored null counts as a miss, so a null remote result is fetched again next time.
        packCache[cacheKey]?.let {
            emit(it);return@flow
        }

        val cat = packsState.value.data?.categories?.get(categoryIndex)

        val subCategory = subCategoryIndex?.let {
            packsState.value.data?.categories?.get(categoryIndex)?.subCategories?.get(it)
        }

        // Packs defined locally: resolve their offer ids against the bundled pack list
        if (cat?.externalApi == 0) {
            // The subcategory's list wins over the category's. Its entries are offer ids, and ids
            // missing from mappings.allPacks are dropped.
            val packs = if (subCategory != null) subCategory.packs.orEmpty() else cat.packs.orEmpty()

            val allPacks = packsState.value.data?.mappings?.allPacks?.associateBy { it.offerId }
            val packData =
                packs.mapNotNull { allPacks?.get(it) }
                    .filter {
                        // This drops only packs with isHidden exactly 1. Any other value,
                        // including null, is kept.
                        it.isHidden != 1
                    }
            packCache[cacheKey] = packData
            emit(packData); return@flow
        }

        // The flow stays at null unless both the category tab and the subcategory tab pass
        // isNotNullOrEmpty.
        if (!cat?.tab.isNotNullOrEmpty() || !subCategory?.tab.isNotNullOrEmpty()) {
            return@flow
        }

        // The loading flag is set here, and only the success and failure branches clear it.
        _loadingFlow.emit(true)
        val lang = dataManager.lang
        // The tabs are sent lowercased, and the language comes from the session.
        when (val result = shopRepository.activatePack(lang, cat?.tab?.lowercase(), subCategory?.tab?.lowercase())) {
            is ApiResult.ApiSuccess -> {
                val data = result.data?.data?.attribute?.filter { it?.isHidden != 1 }
                packCache[cacheKey] = data
                emit(data)
                _loadingFlow.tryEmit(false)
            }

            is ApiResult.ApiFailure -> {
                // On failure nothing is emitted or cached, so the next call for this key retries.
                _loadingFlow.tryEmit(false)
            }

            else -> {}
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    fun refresh() {
        // When terms are accepted, the reminder is switched off, cached lists are cleared and a
        // forced reload runs on IO. Otherwise the cache stays and a non-forced refresh runs.
        if (dataManager.isTermsAccepted()) {
            dataManager.setReminderEnabled(false)
            packCache.clear()
            viewModelScope.launch(Dispatchers.IO) {
                shopRepository.refreshPacks(force = true)
            }
        } else {
            viewModelScope.launch {
                shopRepository.refreshPacks()
            }
        }
    }

    fun resetState() {
        // This resets only the category index and quantities. The pack cache, the selected pack
        // and points are left as they are.
        _selectedCategoryIndexFlow.value = 0
        _quantitiesFlow.value = emptyMap()
    }

    // UI Actions
    fun selectPack(pack: PackData?, point: PointWithExtra?) {
        // The pack is stamped with the currently selected category, so readers of packState know
        // where it came from. A null pack emits null.
        viewModelScope.launch {
            val currentCategory = getSelectedCategory()
            val packDataWithCategory = pack?.copy(category = currentCategory)

            _packFlow.emit(packDataWithCategory)
            _pointsFlow.emit(point)
        }
    }

    fun publishPoints(points: PointWithExtra) {
        _pointsFlow.tryEmit(points)
    }

    fun setQuantity(index: Int, qty: Int?) {
        // A new map is assigned so the StateFlow sees a changed value. A null qty keeps the key
        // with a null value instead of removing it.
        val map = _quantitiesFlow.value.toMutableMap()
        map[index] = qty
        _quantitiesFlow.value = map
    }

    fun setSelectedCategoryIndex(index: Int) {
        _selectedCategoryIndexFlow.value = index
    }
}
