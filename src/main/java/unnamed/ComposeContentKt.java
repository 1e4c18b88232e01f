/*
 * Puts composable content into an activity's window. If the first child of the content frame is
 * already a ComposeView, it is reused and only its parent composition context and content are
 * replaced. Otherwise a new ComposeView is built and filled, the activity is registered on the
 * decor view as lifecycle, view-model-store and saved-state owner, and then the view becomes the
 * content view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import kotlin.jvm.functions.Function2;

public abstract class ComposeContentKt {
    /**
     * Both dimensions are -2, which is ViewGroup.LayoutParams.WRAP_CONTENT.
     */
    private static final ViewGroup.LayoutParams LAYOUT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

    /**
     * Each owner is set only when none is present, so owners already attached to the decor view
     * are kept. This runs before setContentView so the new ComposeView can find the owners once it
     * is attached.
     */
    private static final void ensureDecorViewOwners(ComponentActivity componentActivity) {
        View decorView = componentActivity.getWindow().getDecorView();
        if (ViewTreeLifecycleOwner.get(decorView) == null) {
            ViewTreeLifecycleOwner.set(decorView, componentActivity);
        }
        if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
            ViewTreeViewModelStoreOwner.set(decorView, componentActivity);
        }
        if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
            ViewTreeSavedStateRegistryOwner.set(decorView, componentActivity);
        }
    }

    public static final void setComposeContent(ComponentActivity componentActivity, CompositionContext compositionContext, Function2 function2) {
        View childAt = ((ViewGroup) componentActivity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView composeView = childAt instanceof ComposeView ? (ComposeView) childAt : null;
        if (composeView == null) {
            ComposeView composeView2 = new ComposeView(componentActivity, null, 0, 6, null);
            composeView2.setParentCompositionContext(compositionContext);
            composeView2.setContent(function2);
            ensureDecorViewOwners(componentActivity);
            componentActivity.setContentView(composeView2, LAYOUT_PARAMS);
            return;
        }
        // Reuse path: the owners and the content view are left as they are.
        composeView.setParentCompositionContext(compositionContext);
        composeView.setContent(function2);
    }

    public static void setComposeContentDefault(ComponentActivity componentActivity, CompositionContext compositionContext, Function2 function2, int i, Object obj) {
        // Bit 0 of the mask means the caller omitted the composition context, so null is passed
        // on.
        if ((i & 1) != 0) {
            compositionContext = null;
        }
        setComposeContent(componentActivity, compositionContext, function2);
    }
}
