/*
 * Holds the shop locator screen state and turns location updates and UI events into it. Each
 * onLocationUpdated call stores the location and refetches partner shops; a successful fetch
 * stores the regions in shopsState, builds map markers and then picks the nearest shop through
 * getNearByShopUseCase and updateSelection. Dialog events only flip flags in uiState, while area
 * and region picks rebuild shopList from the stored regions. Errors leave as one-off actions on a
 * conflated channel exposed as actionFlow. Distances depend on lastLocation, so lists built before
 * any location show no number before " Km".
 */
package mm.cws.telenor.app.point_system.ui.storeLocator

import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mm.cws.telenor.app.point_system.data.PointSystemRepository
import mm.cws.telenor.app.point_system.data.model.storeLocator.Area
import mm.cws.telenor.app.point_system.data.model.storeLocator.Region
import unnamed.ApiResult
import unnamed.AppLogger
import unnamed.CalculateLocationUseCase
import unnamed.GetNearByShopUseCase
import unnamed.NearestShop
import unnamed.ShopLocatorUiState
import unnamed.ShopMarkerData
import unnamed.toShopItemUiData
import unnamed.toShopMarkerData

class ShopLocatorViewModel(
    private val repository: PointSystemRepository,
    private val calculateLocationUseCase: CalculateLocationUseCase,
    private val getNearByShopUseCase: GetNearByShopUseCase
) : ViewModel() {

    val TAG: String = "ShopLocatorViewModel"
    /**
     * Conflated, so only the newest undelivered action is kept; an uncollected older action is
     * replaced.
     */
    private val actionChannel = Channel<ShopLocatorAction>(Channel.CONFLATED)
    val actionFlow: Flow<ShopLocatorAction> = actionChannel.receiveAsFlow()
    private val uiState = MutableStateFlow(ShopLocatorUiState())

    /**
     * WhileSubscribed(5000) keeps collecting for five seconds after the last subscriber leaves.
     */
    val uiStateFlow: StateFlow<ShopLocatorUiState> =
        uiState.stateIn(viewModelScope, SharingStarted.Companion.WhileSubscribed(5000L), ShopLocatorUiState())

    /**
     * Regions from the last successful fetch; selectRegion, updateSelection and flattenShops all
     * read them through shopsFlow.
     */
    private val shopsState = MutableStateFlow<List<Region>>(emptyList())
    private val shopsFlow = shopsState.asStateFlow()

    /**
     * Used for shop distances and the nearest-shop lookup; while null, distanceText returns an
     * empty string.
     */
    private var lastLocation: Location? = null
    /**
     * Region, area and shop indices from the nearest-shop lookup; updateSelection uses 0 for each
     * while this is null.
     */
    private var selection: NearestShop? = null
    /**
     * Selection events close their dialog first and then rebuild the list from the stored regions,
     * so nothing here triggers a network call.
     */
    fun onEvent(event: ShopLocatorEvent) {
        when (event) {
            is ShopLocatorEvent.Action -> {
                dispatch(event.action)
            }

            is ShopLocatorEvent.Reset -> {
                uiState.update { it.copy(isShowAreaDialog = true) }
            }

            is ShopLocatorEvent.OnSelectArea -> {
                uiState.update { it.copy(isShowAreaDialog = false) }

                selectArea(event.area)
            }

            is ShopLocatorEvent.Dismiss -> {
                uiState.update { it.copy(isShowAreaDialog = false) }
            }

            ShopLocatorEvent.Search -> {
                uiState.update { it.copy(isShowRegionDialog = true) }
            }

            is ShopLocatorEvent.OnSelectRegion -> {

                uiState.update { it.copy(isShowRegionDialog = false) }

                selectRegion(event.region)
            }

            is ShopLocatorEvent.Back -> {
                uiState.update { it.copy(isShowRegionDialog = false) }
            }

            is ShopLocatorEvent.OnSelectShop -> {
                uiState.update { it.copy(selectedShop = event.selectedShop) }
            }

            is ShopLocatorEvent.Refresh -> updateSelection()
        }
    }

    /**
     * Every location update triggers a full refetch, not just a distance recalculation.
     */
    fun onLocationUpdated(location: Location?) {
        AppLogger.logTaggedText(TAG, "Location ${location?.latitude} ${location?.longitude}")

        lastLocation = location
        loadShops()
    }

    private fun loadShops() {
        // Set before the coroutine starts; both the success and failure branches clear it.
        uiState.update { it.copy(isLoading = true) }

        viewModelScope.launch {

            val apiState = repository.fetchPartnerShopLocator()
            if (apiState is ApiResult.ApiSuccess) {
                val data = apiState.data

                val regions = data?.attribute?.region ?: emptyList()
                // Must happen before flattenShops and selectRegion(null) below, because both read
                // shopsFlow.value.
                shopsState.tryEmit(regions)

                uiState.update {
                    it.copy(
                        isLoading = false,
                        isShopClose = (data?.isShopClose == 1),
                        shopMessage = data?.msg ?: "",
                        area = flattenShops()
                    )
                }

                // Passing null takes the nearest-shop branch instead of a chosen region.
                selectRegion(null) // Find Nearest

            }

            if (apiState is ApiResult.ApiFailure) {
                uiState.update { it.copy(isLoading = false) }
                AppLogger.logTaggedText(
                    TAG,
                    "Error ${apiState.resolvedError.title} \n ${apiState.resolvedError.message}"
                )
                // Besides logging, the error reaches the UI as a one-off action through
                // actionFlow.
                dispatch(ShopLocatorAction.ShowError(apiState.resolvedError))
            }
        }
    }

    private fun dispatch(action: ShopLocatorAction) {
        actionChannel.trySend(action)
    }

    /**
     * A null area changes nothing; otherwise each shop gets its distance plus the shop message and
     * closed flag already in the current state.
     */
    private fun selectArea(area: Area?) {
        if (area != null) {
            uiState.update { current ->
                val shops = area.shop?.map { shop ->
                    shop.toShopItemUiData().apply {
                        // For example, a distance of 2.34 gives "2.3 Km"; with no known location
                        // it gives " Km".
                        distance = "${distanceText(latLong)} Km"
                        msg = current.shopMessage
                        isClosed = current.isShopClose
                    }
                } ?: emptyList()

                current.copy(
                    selectedAreaName = area.name?.uppercase(),
                    shopList = shops
                )
            }
        }
    }

    private fun selectRegion(region: Region?) {
        AppLogger.logTaggedText(TAG, "Region ${region?.name}")
        // Get Region
        if (region != null) {
            // Matches by equals; if no stored region is equal, shopList becomes empty but
            // selectedRegionName still comes from the passed region.
            val foundRegion = shopsFlow.value.find { it == region }
            val regionArea = foundRegion?.area ?: emptyList()
            // Only the region's first area is listed, although allShopLatLang gets all of its
            // areas.
            val area = regionArea.firstOrNull()
            uiState.update { current ->
                val shops = area?.shop?.map { shop ->
                    shop.toShopItemUiData().apply {
                        distance = "${distanceText(latLong)} Km"
                        msg = current.shopMessage
                        isClosed = current.isShopClose
                    }
                } ?: emptyList()

                current.copy(
                    selectedRegionName = region.name?.uppercase(),
                    selectedAreaName = area?.name?.uppercase(),
                    region = shopsFlow.value,
                    allShopLatLang = regionArea,
                    shopList = shops,
                    selectedShopIndex = 0,
                    selectedShopIndexUpdateTrigger = !current.selectedShopIndexUpdateTrigger
                )
            }
        } else {
            // Find Nearest
            selection = getNearByShopUseCase.find(shopsFlow.value, lastLocation)
            // Stored so a later Refresh event can reapply the same selection with fresh distances.
            updateSelection()
        }
    }

    /**
     * getOrNull turns out-of-range or missing indices into nulls, giving empty lists and null
     * names instead of exceptions; for example, with no regions, shopList is empty and
     * selectedShop is null.
     */
    private fun updateSelection() {
        val regions = shopsFlow.value
        val targetRegion = regions.getOrNull(selection?.region ?: 0)
        val regionArea = targetRegion?.area
        val targetArea = regionArea?.getOrNull(selection?.area ?: 0)
        val targetShop = targetArea?.shop?.getOrNull(selection?.shop ?: 0)
        uiState.update { current ->
            val shops = targetArea?.shop?.map { shop ->
                shop.toShopItemUiData().apply {
                    distance = "${distanceText(latLong)} Km"
                    msg = current.shopMessage
                    isClosed = current.isShopClose
                }
            } ?: emptyList()
            current.copy(
                selectedRegionName = targetRegion?.name?.uppercase(),
                selectedAreaName = targetArea?.name?.uppercase(),
                region = shopsFlow.value,
                allShopLatLang = regionArea ?: emptyList(),
                shopList = shops,
                selectedShop = targetShop?.toShopItemUiData(),
                selectedShopIndex = selection?.shop ?: 0,
                selectedShopIndexUpdateTrigger = !current.selectedShopIndexUpdateTrigger
            )
        }
    }

    /**
     * Gives one marker per shop across all regions and areas; null area or shop lists count as
     * empty, and shops whose marker conversion returns null are dropped.
     */
    private fun flattenShops(): List<ShopMarkerData> {
        val regions = shopsFlow.value

        return regions.flatMap { region ->
            region.area.orEmpty().flatMap { area ->
                area.shop.orEmpty().mapNotNull { shop ->
                    shop.toShopMarkerData()
                }
            }
        }
    }

    private fun distanceText(target: LatLng): String {
        var text = ""
        // A Location with an empty provider name, used only to carry the target coordinates into
        // the distance calculation.
        val destination = Location("").apply {
            latitude = target.latitude
            longitude = target.longitude
        }
        if (lastLocation != null) {
            // One decimal place, formatted with the default locale.
            text = "%.1f".format(calculateLocationUseCase.distanceBetween(lastLocation!!, destination))
        }
        return text
    }
}
