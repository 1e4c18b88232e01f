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
import unnamed.BaseHiltFragment
import unnamed.DivisionSelectContent
import unnamed.LocationUtils
import unnamed.TownshipSelectContent

class ShopLocatorScreen : BaseHiltFragment() {

    private val viewModel: ShopLocatorViewModel by viewModels()

    /**
     * Registered as a property initializer because AndroidX requires registration before the
     * fragment reaches STARTED; registering later throws.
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
            // The screen cannot work without a location, so a denial closes it instead of showing
            // an empty list.
            navigateBack()
        }
    }

    private fun requestLastLocation() {
        // Tied to the view lifecycle so the fetch is cancelled if the view is destroyed before a
        // location arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            val location = LocationUtils.fetchLocation(requireActivity())
            viewModel.onLocationUpdated(location)
        }
    }

    @Composable
    override fun ComposeView() {

        val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()

        CustomFontTheme {
            // While loading, the filter screen is not composed at all; only the overlay is shown.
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
                LocationFilterScreen(
                    uiState = uiState,
                    onEvent = viewModel::onEvent
                )
            }

            // Dialogs are drawn regardless of the loading state, so one can appear above the
            // overlay.
            if (uiState.isShowRegionDialog)
                Dialog(
                    onDismissRequest = { viewModel.onEvent(ShopLocatorEvent.DismissRegionDialog) }
                ) {
                    DivisionSelectContent(
                        title = "Select Division",
                        items = uiState.regionList,
                        onSelect = { viewModel.onEvent(ShopLocatorEvent.SelectRegion(it)) },
                        onCancel = { viewModel.onEvent(ShopLocatorEvent.DismissRegionDialog) }
                    )
                }

            if (uiState.isShowAreaDialog)
                Dialog(
                    onDismissRequest = { viewModel.onEvent(ShopLocatorEvent.DismissAreaDialog) }
                ) {
                    TownshipSelectContent(
                        title = "Select Township",
                        items = uiState.areaList,
                        onSelect = { viewModel.onEvent(ShopLocatorEvent.SelectArea(it)) },
                        onCancel = { viewModel.onEvent(ShopLocatorEvent.DismissAreaDialog) }
                    )
                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireActivity()
        // Skips the system prompt when permission is already held; otherwise the location is
        // requested from the permission callback.
        if (LocationUtils.hasLocationPermission(context)) {
            requestLastLocation()
        } else {
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }

        // Observed through viewLifecycleOwner, so actions are only delivered while the view is at
        // least STARTED.
        viewModel.actionFlow.asLiveData().observe(viewLifecycleOwner) { action ->
            when (action) {
                is ShopLocatorAction.ShowError -> showApiError(action.errorResult)
                is ShopLocatorAction.OpenMap -> {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://maps.google.com/maps?daddr=${action.shopLocatorStoreData.latitude},${action.shopLocatorStoreData.longitude}")
                    )
                    startActivity(intent)
                }

                is ShopLocatorAction.CallPhone -> {
                    // ACTION_CALL throws a SecurityException without CALL_PHONE, so the call is
                    // only started when that permission is already granted; otherwise the action
                    // is dropped.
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
