/*
 * Gives composables the deep-link navigator and the dashboard nav controller, and returns null in
 * previews so they can render without a real activity. Both read the current activity and remember
 * what they find for as long as the composable stays in the composition.
 */
package mm.cws.telenor.app.composeCommon

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.deeplink.DeeplinkNavigator

@Composable
fun deepLinkNavigator(preview: Boolean = false): DeeplinkNavigator? {
    if (LocalInspectionMode.current || preview) return null
    val viewModel: DeepLinkNavigatorViewModel = hiltViewModel()
    val activity = currentActivity()
    // Since remember has no key, the navigator is built once from the first activity seen and kept
    // across recompositions.
    val deeplinkNavigator by remember { mutableStateOf(viewModel.getDeepLinkNavigator(activity)) }
    return deeplinkNavigator
}

@Composable
fun findNavController(): NavController? {
    if (LocalInspectionMode.current) return null
    val activity = currentActivity()
    val navController = remember {
        if (activity != null && activity is AtomDashboardHostActivity) {
            (activity).navController
        } else null
    }
    return navController
}
