/*
 * Finds the ViewModelStoreOwner for the Android View in the current composition, bracketing the
 * lookup in a composer group and, while tracing runs, a trace event.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class ComposeViewModelStores {
    public static final ViewModelStoreOwner findViewTreeViewModelStoreOwner(ItemSource itemSource, int changed) {
        itemSource.startGroup(1382572291);
        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventStart(1382572291, changed, -1, "androidx.lifecycle.viewmodel.compose.findViewTreeViewModelStoreOwner (LocalViewModelStoreOwner.android.kt:25)");
        }
        // The current View comes from the LocalView composition local;
        // ViewModelStoreOwners.findFor does the tree lookup.
        ViewModelStoreOwner owner = ViewModelStoreOwners.findFor((View) itemSource.consume(AndroidCompositionLocals_androidKt.getLocalView()));
        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventEnd();
        }
        itemSource.endGroup();
        return owner;
    }
}
