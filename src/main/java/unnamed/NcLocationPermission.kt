/*
 * Walks the user through location permission and GPS before opening the network complaint form.
 * One PermissionState value moves from Init to Checking or Granted, then LocationEnabled, then
 * Loaded, and each change runs the LaunchedEffect, which requests permission, checks location
 * services, asks the view model for a location, or navigates. The launchers and the two private
 * helpers write back into that state and into the GPS and prompt flags. The view model's located
 * flow sets Loaded, and its locating flow shows the progress indicator.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.CenterProgress
import mm.cws.telenor.app.composeCommon.CommonMessageDialog
import mm.cws.telenor.app.composeCommon.currentActivity
import mm.cws.telenor.app.networkComplain.viewModel.NcLocationViewModel

@Composable
fun NcLocationPermissionScreen(
    msisdn: String,
    viewModel: NcLocationViewModel = hiltViewModel(),
    onNavigation: (String) -> Unit,
) {
    // The activity may be null; every step that needs it is then skipped and the state stays where
    // it is.
    val activity = currentActivity()

    val context = LocalContext.current
    val isProgressVisible by viewModel.locating.collectAsStateWithLifecycle()
    val isModelLoaded by viewModel.located.collectAsStateWithLifecycle()
    // Kept as a MutableState object rather than a delegated var so the helper functions can write
    // it directly.
    val permissionState = remember { mutableStateOf<PermissionState>(PermissionState.Init) }
    // True shows the in-screen prompt with the grant button.
    var isPermissionRequired by remember { mutableStateOf(false) }
    // True shows the GPS dialog; refreshLocationStatus sets and clears it.
    val isGpsFlag = remember { mutableStateOf(false) }

    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) {
        // A grant moves the state to Granted, which the effect turns into a location services
        // check; a denial only raises the prompt.
        if (it) permissionState.value = PermissionState.Granted else isPermissionRequired = true
    }

    // Returning from the app's settings page ignores the result and re-reads the permission, so a
    // grant made there is picked up.
    val permissionsLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { _ ->

        // Check the permission again after returning
        checkLocationPermission(activity, permissionState)
    }

    val gpsLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { _ ->

        // User returns from GPS settings
        refreshLocationStatus(context, isGpsFlag, permissionState)
    }

    // Runs once for every change of the permission state, after the composition that saw it (a
    // state written while composing is not seen again by that composition).
    LaunchedEffect(permissionState.value) {
        when (permissionState.value) {

            is PermissionState.Init -> checkLocationPermission(activity, permissionState)

            is PermissionState.Checking -> activity?.let {
                // After a denial that the system would still ask again, the in-screen prompt is
                // shown instead of a direct request; a first or a no-longer-asked request is made,
                // and its denial raises the prompt.
                if (ActivityCompat.shouldShowRequestPermissionRationale(it, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    isPermissionRequired = true
                } else {
                    permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                }
            }

            is PermissionState.Granted -> refreshLocationStatus(context, isGpsFlag, permissionState)

            is PermissionState.LocationEnabled -> activity?.let { viewModel.requestLocation(msisdn, it) }

            is PermissionState.Loaded -> onNavigation(
                buildRoute("complain_network_form_1") { appendPath(msisdn) }
            )
        }
    }

    // Once the view model reports a location, the state becomes Loaded and the effect navigates to
    // the form route built from msisdn.
    if (isModelLoaded) {
        permissionState.value = PermissionState.Loaded
    }

    if (isGpsFlag.value) {
        // OK opens the system location settings; dismissing the dialog navigates back instead.
        CommonMessageDialog(
            title = "GPS service",
            message = stringResource(R.string.enable_gps_service),
            onOkClick = {
                try {
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    gpsLauncher.launch(intent)

                    // Hides the permission prompt once the settings screen has been opened.
                    isPermissionRequired = false
                } catch (e: Exception) {
                    // Launching throws when no activity handles the settings intent; the user is
                    // then told to enable location by hand.
                    Toast.makeText(context,
                        ContextCompat.getString(context, R.string.str_enable_it_manually_from_settings),
                        Toast.LENGTH_LONG).show()
                }
            },
            onDismissRequest = {
                onNavigation("back")
            },
            okButtonText = "Enable GPS"
        )
    }

    if (isPermissionRequired) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(text = stringResource(id = R.string.location_permission_required_to_continue))

            RoundedButton(
                isActive = true,
                title = stringResource(R.string.grant_location_permission),
                onButtonClick = {
                    activity?.let { currentActivity ->
                        if (ServiceUtil.shouldShowSettings(currentActivity)) {
                            // When ServiceUtil.shouldShowSettings is true, the app's details page
                            // is opened rather than asking again, and its return re-checks the
                            // permission.
                            try {
                                val intent =
                                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                        // The package URI selects this app's own details page.
                                        data = Uri.parse("package:${context.packageName}")
                                    }
                                permissionsLauncher.launch(intent)
                            } catch (e: Exception) {
                                Toast.makeText(context,
                                    currentActivity.getString(R.string.str_enable_it_manually_from_settings),
                                    Toast.LENGTH_LONG).show()
                            }
                        } else {
                            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                        }
                    }
                })
        }
    }

    if (isProgressVisible) {
        CenterProgress()
    }
}


/**
 * With location on, the GPS dialog is hidden and the state moves to LocationEnabled; otherwise
 * only the dialog is shown, and the GPS launcher runs this again on return.
 */
private fun refreshLocationStatus(
    context: Context,
    gpsFlag: MutableState<Boolean>,
    permissionState: MutableState<PermissionState>
) {
    if (ServiceUtil.isLocationOn(context)) {
        gpsFlag.value = false
        permissionState.value = PermissionState.LocationEnabled
    } else {
        gpsFlag.value = true
    }
}

/**
 * With no activity nothing is written, so Init stays Init; otherwise a granted permission gives
 * Granted and a missing one a new Checking instance.
 */
private fun checkLocationPermission(
    activity: Activity?,
    permissionState: MutableState<PermissionState>
) {
    if (activity != null) {
        permissionState.value = if (ServiceUtil.isLocationPermissionGranted(activity)) {
            PermissionState.Granted
        } else {
            PermissionState.Checking()
        }
    }
}
