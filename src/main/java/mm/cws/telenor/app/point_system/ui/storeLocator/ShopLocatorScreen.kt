/*
 * Runs a map-based shop finder inside a fragment that hosts Compose UI. The fragment gets location
 * permission, fetches the device location and passes it to the view model. It then draws the view
 * model's state as a loading overlay, the map with a shop pager, and division and township
 * dialogs. User input goes to the view model's onEvent as ShopLocatorEvent values, and one-off
 * ShopLocatorAction values return on actionFlow, where the fragment turns them into an error
 * display, a maps intent or a phone call. LaunchedEffect blocks keyed on the current page, the
 * selected shop and an update trigger keep the pager and the map camera in step.
 */
package mm.cws.telenor.app.point_system.ui.storeLocator

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.window.Dialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.CustomFontTheme
import unnamed.AppLogger
import unnamed.BaseComposeBindingFragment
import unnamed.LocationRegionPopup
import unnamed.LocationUtils
import unnamed.LocationsAreaPopup
import unnamed.LocationDropdown
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import unnamed.DrawableResources
import unnamed.ShopLocatorUiState

class ShopLocatorScreen : BaseComposeBindingFragment() {

    private val shopLocatorViewModel: ShopLocatorViewModel by viewModels()

    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the fragment reaches STARTED. A grant continues to the location fetch. A denial shows
     * a toast and leaves the screen, so the screen is never used without the permission.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { it ->
        AppLogger.logObject("> requestPermissionLauncher - $it")
        if (it) {
            AppLogger.logTaggedText("onRequestPermissionsResult", "granted")
            requestLastLocation()
        } else {
            AppLogger.logTaggedText("onRequestPermissionsResult", "Not granted")
            Toast.makeText(
                requireContext(),
                getString(R.string.location_permission_required),
                Toast.LENGTH_SHORT
            ).show()
            navigateBack()
        }
    }

    private fun requestLastLocation() {
        // Runs in the view lifecycle scope, so the suspending fetch is cancelled if the view is
        // destroyed before it returns. Whatever fetchLocation returns is handed on unchanged.
        viewLifecycleOwner.lifecycleScope.launch {
            val location = LocationUtils.fetchLocation(requireActivity())
            shopLocatorViewModel.onLocationUpdated(location)
        }
    }

    @Composable
    override fun ComposeView() {

        // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED and
        // resumes with the latest state.
        val uiState by shopLocatorViewModel.uiStateFlow.collectAsStateWithLifecycle()

        CustomFontTheme {
            // While loading, ShopLocatorContent leaves the composition, so its remembered pager
            // and camera state are discarded. When loading ends, the camera starts again from the
            // default position.
            if (uiState.isLoading) {
                // Dimmed full-screen overlay with a progress indicator
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = Color.Black.copy(alpha = 0.5f))
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = colorResource(id = R.color.deep_blue)
                    )
                }
            } else {
                ShopLocatorContent(
                    uiState = uiState,
                    onEvent = shopLocatorViewModel::onEvent
                )
            }

            // Both dialogs are drawn after the content and outside the loading branch, so they can
            // appear over the loading overlay. Dismissing this one sends Back, while the township
            // dialog sends Dismiss.
            if (uiState.isShowRegionDialog)
                Dialog(
                    onDismissRequest = { shopLocatorViewModel.onEvent(ShopLocatorEvent.Back) }
                ) {
                    LocationRegionPopup(
                        title = "Select Division",
                        regions = uiState.region,
                        onRegionClick = { shopLocatorViewModel.onEvent(ShopLocatorEvent.OnSelectRegion(it)) },
                        onDismiss = { shopLocatorViewModel.onEvent(ShopLocatorEvent.Back) }
                    )
                }

            if (uiState.isShowAreaDialog)
                Dialog(
                    onDismissRequest = { shopLocatorViewModel.onEvent(ShopLocatorEvent.Dismiss) }
                ) {
                    LocationsAreaPopup(
                        title = "Select Township",
                        areas = uiState.allShopLatLang,
                        onAreaClick = { shopLocatorViewModel.onEvent(ShopLocatorEvent.OnSelectArea(it)) },
                        onDismiss = { shopLocatorViewModel.onEvent(ShopLocatorEvent.Dismiss) }
                    )
                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireActivity()
        // The prompt appears only when permission is missing. Both paths end in
        // requestLastLocation, either directly or through the launcher callback.
        if (LocationUtils.hasLocationPermission(context)) {
            requestLastLocation()
        } else {
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }

        // Observing through LiveData with viewLifecycleOwner stops delivery when the view is
        // destroyed. Action types not matched below are ignored here.
        shopLocatorViewModel.actionFlow.asLiveData().observe(viewLifecycleOwner) { action ->
            when (action) {
                is ShopLocatorAction.ShowError -> showApiError(action.errorResult, null)
                is ShopLocatorAction.OpenMap -> {
                    // Builds a VIEW intent whose daddr parameter carries the shop's latitude and
                    // longitude as the destination.
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://maps.google.com/maps?daddr=${action.shopLocatorStoreData.latitude},${action.shopLocatorStoreData.longitude}")
                    )
                    startActivity(intent)
                }

                is ShopLocatorAction.CallPhone -> {
                    // CALL_PHONE is only checked, never requested here. Without it the call action
                    // does nothing, because ACTION_CALL would throw a SecurityException when the
                    // permission is missing.
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.CALL_PHONE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        val intent = Intent(Intent.ACTION_CALL)
                        intent.data = Uri.parse("tel:${action.phoneNumber}")
                        startActivity(intent)
                    }
                }

                else -> Unit
            }
        }

    }

}

@Composable
fun ShopLocatorContent(
    modifier: Modifier = Modifier,
    uiState: ShopLocatorUiState = ShopLocatorUiState(),
    onEvent: (ShopLocatorEvent) -> Unit = {}
) {
    // The page count is read through a lambda, so the pager follows shopList size whenever the
    // list changes.
    val pagerState = androidx.compose.foundation.pager.rememberPagerState(pageCount = {
        uiState.shopList.size
    })

    // Used for the initial camera position.
    val defaultLatLng: LatLng = remember { LatLng(21.9162, 95.9560) }
    val cameraPositionState: CameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(defaultLatLng, 15f)
    }

    // Fires on every swipe and every new list, reporting the shop on the current page. getOrNull
    // turns an empty list, where page 0 has no item, into a null selection.
    LaunchedEffect(pagerState.currentPage, uiState.shopList) {
        onEvent(ShopLocatorEvent.OnSelectShop(uiState.shopList.getOrNull(pagerState.currentPage)))
    }

    // Keyed on the trigger rather than the index, so the same index can be scrolled to again. For
    // example, choosing shop 2 twice still scrolls if the trigger value changes between the two
    // choices.
    LaunchedEffect(uiState.selectedShopIndexUpdateTrigger) {
        pagerState.animateScrollToPage(uiState.selectedShopIndex)
    }

    LaunchedEffect(uiState.selectedShop) {
        // No camera change happens while nothing is selected. Otherwise the camera animates to the
        // shop at zoom 15, then moves to the same point so it ends exactly on the shop.
        val selectedShop = uiState.selectedShop ?: return@LaunchedEffect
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
                title = uiState.selectedRegionName ?: "State/DivisionState/DivisionState/Division",
                onClick = { onEvent(ShopLocatorEvent.Search) }
            )

            LocationDropdown(
                modifier = modifier.weight(1f),
                title = uiState.selectedAreaName ?: "City",
                onClick = { onEvent(ShopLocatorEvent.Reset) }
            )
        }

        Box {
            GoogleMap(modifier = modifier.fillMaxSize(), cameraPositionState = cameraPositionState) {
                // Draws one marker for each entry in area, independent of the selected shop.
                uiState.area.forEach {
                    Marker(state = MarkerState(it.latLng), title = it.title)
                }

                // This marker is drawn only while a shop is selected.
                if (uiState.selectedShop != null) Marker(
                    state = remember(uiState.selectedShop?.latLong) {
                        // Remembered per selected coordinate, so moving to another shop creates a
                        // fresh MarkerState. The defaultLatLng fallback only satisfies the
                        // nullable type, since the marker is drawn only when selectedShop is
                        // non-null.
                        MarkerState(uiState.selectedShop?.latLong ?: defaultLatLng)
                    }.also {
                        // Keyed on the MarkerState, so the info window opens once for each newly
                        // selected shop rather than on every recomposition.
                        LaunchedEffect(it) {
                            it.showInfoWindow()
                        }
                    },
                    title = uiState.selectedShop?.name
                )
            }

            // Overlays the pin button and the shop cards at the bottom of the map box.
            Column(modifier = modifier.align(Alignment.BottomCenter)) {
                // Modifier order sets the layout. The end padding of 20dp sits outside a 40dp
                // white circle, and the inner 10dp padding leaves a 20dp icon. A click sends
                // Refresh.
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

                // PageSize.Fill shows one card per page. Indexing shopList directly stays within
                // range because pageCount is the list size.
                HorizontalPager(state = pagerState, pageSize = PageSize.Fill) { pageIndex ->
                    val item = uiState.shopList[pageIndex]
                    // Card callbacks are wrapped as ShopLocatorEvent.Action, so the view model
                    // decides what each query or location request does.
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
