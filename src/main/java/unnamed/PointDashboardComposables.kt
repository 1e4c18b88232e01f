package unnamed

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Holder class for composable objects.
 */
object PointDashboardComposables {

    /**
     * Shows the page-unavailable message with default text styling.
     */
    var unavailableMessageComposable: @Composable () -> Unit = {
        Text(stringResource(StringResourceIds.currently_this_page_is_not_available_please_try_visit_later))
    }

}
