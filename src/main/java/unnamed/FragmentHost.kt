package unnamed

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager

/**
 * A fragment container inside Compose content: the screen's child fragments (found in
 * fragmentManager under fragmentTag) are placed in it by whoever adds them.
 */
@Composable
fun FragmentHost(
    fragmentManager: FragmentManager,
    fragmentTag: String,
    modifier: Modifier = Modifier,
) {
    val containerId = remember(fragmentTag) { View.generateViewId() }
    AndroidView(
        modifier = modifier,
        factory = { context -> FragmentContainerView(context).apply { id = containerId } },
        update = { fragmentManager.findFragmentByTag(fragmentTag) }
    )
}
