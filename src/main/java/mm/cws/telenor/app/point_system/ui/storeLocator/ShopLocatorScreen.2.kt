package mm.cws.telenor.app.point_system.ui.storeLocator

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.Marker
import unnamed.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import unnamed.DrawableResources

@Composable
fun ShopLocatorContent(
    modifier: Modifier = Modifier,
    uiState: ShopLocatorUiState = ShopLocatorUiState(),
    onEvent: (ShopLocatorEvent) -> Unit = {}
) {
    // The count lambda reads the current list, so the pager follows list changes without a new
    // state.
    val pagerState = androidx.compose.foundation.pager.rememberPagerState(pageCount = {
        uiState.shopList.size
    })

    // Used for the initial camera position and for the selected marker when no shop is selected.
    val defaultLatLng: LatLng = remember { LatLng(21.9162, 95.9560) }
    val cameraPositionState: CameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(defaultLatLng, 15f)
    }

    // Keyed on both page and list, so a new list re-sends the selection even when the page index
    // stays the same. getOrNull sends null when the list is empty.
    LaunchedEffect(pagerState.currentPage, uiState.shopList) {
        onEvent(ShopLocatorEvent.SelectShop(uiState.shopList.getOrNull(pagerState.currentPage)))
    }

    // Keyed on the trigger rather than the index, so asking for the same index again still scrolls
    // the pager.
    LaunchedEffect(uiState.selectedShopIndexUpdateTrigger) {
        pagerState.animateScrollToPage(uiState.selectedShopIndex)
    }

    LaunchedEffect(uiState.selectedShop) {
        // With no selected shop, the camera stays where it is.
        val selectedShop = uiState.selectedShop ?: return@LaunchedEffect
        // The move runs only after the animation finishes. A newer selectedShop cancels this
        // effect first, so neither step runs for a stale shop.
        cameraPositionState.animate(CameraUpdateFactory.newLatLngZoom(selectedShop.latLong, 15f))
        cameraPositionState.move(CameraUpdateFactory.newLatLng(selectedShop.latLong))
    }

    Column(modifier = modifier.fillMaxSize().background(Color.White).padding(top = 8.dp)) {
        Row(
            modifier = modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            LocationDropdown(
                modifier = modifier.weight(1f),
                text = uiState.selectedRegionName ?: "State/DivisionState/DivisionState/Division",
                onClick = { onEvent(ShopLocatorEvent.Search) }
            )

            LocationDropdown(
                modifier = modifier.weight(1f),
                text = uiState.selectedAreaName ?: "City",
                onClick = { onEvent(ShopLocatorEvent.Reset) }
            )
        }

        Box {
            GoogleMap(modifier = modifier.fillMaxSize(), cameraPositionState = cameraPositionState) {
                uiState.allShopLatLang.forEach {
                    Marker(state = MarkerState(it.latLng), title = it.title)
                }

                // This marker is always drawn. With no selection, it sits at defaultLatLng with a
                // null title.
                Marker(
                    state = MarkerState(uiState.selectedShop?.latLong ?: defaultLatLng).also {
                        // Reopens the info window whenever a different MarkerState instance is
                        // passed.
                        LaunchedEffect(it) {
                            it.showInfoWindow()
                        }
                    },
                    title = uiState.selectedShop?.name
                )
            }

            Column(modifier = modifier.align(Alignment.BottomCenter)) {
                Image(
                    painter = painterResource(DrawableResources.icon_store_location_map_pin),
                    modifier = modifier
                        .clickable {
                            onEvent(ShopLocatorEvent.Refresh)
                        }
                        .align(Alignment.End)
                        .padding(end = 20.dp)
                        .size(40.dp)
                        .background(Color.White, RoundedCornerShape(50))
                        .padding(10.dp),
                    contentDescription = null
                )

                // pageIndex stays below shopList.size because pageCount reads the same list.
                HorizontalPager(state = pagerState, pageSize = PageSize.Fill) { pageIndex ->
                    val item = uiState.shopList[pageIndex]
                    ShopItemCard(
                        item = item,
                        onQueryChange = {
                            onEvent(ShopLocatorEvent.Action(ShopLocatorAction.Query(it)))
                        },
                        onLocationChange = {
                            onEvent(ShopLocatorEvent.Action(ShopLocatorAction.Location(it)))
                        },
                    )
                }
            }
        }
    }
}
