/*
 * Shows a dashboard dynamic notification popup once, on entering composition. The composable gets
 * DashboardPopupViewModel through a Hilt factory whenever the store owner offers a default
 * factory. If the stored preference flag is set, the popup is held back until the notification's
 * interval, in seconds, has passed since the last stored time for the current MSISDN; otherwise it
 * shows at once. In both branches, when showDynamicNotification reports that nothing was shown,
 * dismissPopup is called so the view model's popup state still ends.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import java.util.Date
import mm.cws.telenor.app.api.model.responsemodel.dashboard.DashboardPopupResponse
import mm.cws.telenor.app.composeCommon.currentActivity
import mm.cws.telenor.app.composeCommon.deepLinkNavigator
import mm.cws.telenor.app.homepage.dashboard.dashboardDialog.DashboardPopupViewModel
import mm.cws.telenor.app.mvp.view.BaseActivity

@Composable
fun DynamicNotificationPopup(dynamicNotification: DashboardPopupResponse.DynamicNotificationResponse) {
    // Without a store owner this throws IllegalStateException before any popup work.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // The factory is null when the owner has no default factory, and viewModel then falls back to
    // the owner's own factory.
    val factory = (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.let { HiltViewModelFactory(LocalContext.current, it.defaultViewModelProviderFactory) }
    val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        viewModelStoreOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
    val viewModel = viewModel(DashboardPopupViewModel::class.java, viewModelStoreOwner, null, factory, extras)
    val dataManager = viewModel.dataManager

    val context = LocalContext.current
    // The !! throws if there is no current activity, and the BaseActivity casts below throw if the
    // activity is another type.
    val currentActivity = currentActivity()!!
    val scope = rememberCoroutineScope()
    val navigator = deepLinkNavigator()

    // Keyed on Unit, so the effect runs once per entry into composition, not on recomposition or
    // on a new dynamicNotification.
    LaunchedEffect(Unit) {
        if (dataManager.isFlagSet(dataManager.prefKey)) {
            // Show again only once the interval (in seconds) has passed since the stored time
            val interval = dynamicNotification.interval!! * 1000
            val currentTime = Date().time
            val lastTime: Long = dataManager.getLastTime(AccountSessionManager.getMsisdn())
            if (currentTime >= interval + lastTime) {
                // Set before the popup is shown, so the view model sees the suspended state while
                // the popup is up.
                viewModel.isSuspendActive = true
                val isPopupShown = showDynamicNotification(
                    context,
                    currentActivity as BaseActivity,
                    scope,
                    dataManager,
                    navigator,
                    dynamicNotification,
                    onDismiss = {
                        viewModel.dismissPopup()
                    }
                )
                // After an attempt to show, false is stored under the MSISDN key, whether the
                // popup appeared or not.
                dataManager.saveBoolean(AccountSessionManager.getMsisdn(), false)

                if (!isPopupShown) {
                    viewModel.dismissPopup()
                }
            }
        } else {
            val isPopupShown = showDynamicNotification(
                context,
                currentActivity as BaseActivity,
                scope,
                dataManager,
                navigator,
                dynamicNotification,
                onDismiss = {
                    viewModel.dismissPopup()
                }
            )

            if (!isPopupShown) {
                viewModel.dismissPopup()
            }
        }
    }
}
