/*
 * Holds the Flexiplan page's views under a FrameLayout root: a ProgressBar loader, a ComposeView
 * loader and the nested content binding. Every lookup is delegated to
 * ContentFlexiplanBinding.require. The view found under R.id.content is then bound in turn by
 * ContentFlexiplanBinding.bind, so its children are reached through the content field.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import mm.cws.telenor.app.R;

/** The Flexiplan page (fragment_packs): its two loaders and the bundle builder (content). */
public final class FragmentFlexiplanBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ProgressBar loader;
    public final ComposeView loaderFlexi;
    public final ContentFlexiplanBinding content;

    private FragmentFlexiplanBinding(FrameLayout root) {
        this.rootView = root;
        this.loader = (ProgressBar) ContentFlexiplanBinding.require(root, R.id.loader);
        this.loaderFlexi = (ComposeView) ContentFlexiplanBinding.require(root, R.id.loaderFlexi);
        this.content = ContentFlexiplanBinding.bind(ContentFlexiplanBinding.require(root, R.id.content));
    }

    public static FragmentFlexiplanBinding bind(View view) {
        // The view is cast to FrameLayout, so passing a root of any other type throws
        // ClassCastException before any child is looked up.
        return new FragmentFlexiplanBinding((FrameLayout) view);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
