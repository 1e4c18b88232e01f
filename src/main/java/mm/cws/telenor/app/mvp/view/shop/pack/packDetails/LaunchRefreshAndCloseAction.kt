/*
 * Builds an action that starts a dashboard refresh in the view model's scope and closes the screen
 * at once; a null receiver is skipped.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.packDetails

import android.app.Activity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mm.cws.telenor.app.homepage.dashboard.DashboardViewModel
import unnamed.closeScreen

internal fun launchRefreshAndCloseAction(
    dashboardViewModel: DashboardViewModel?,
    activity: Activity?
): () -> Unit = {
    dashboardViewModel?.let { model ->
        model.viewModelScope.launch {
            model.refresh(true)
        }
    }
    activity?.closeScreen()
}
