/*
 * Binds the in-app browser page: a WebView and its ProgressBar under a FrameLayout root. Both are
 * looked up by this class's own require helper, so a layout lacking either id fails when bind is
 * called rather than on first use.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;

/** The in-app browser (fragment_in_app_browser): the page and its loading bar. */
public final class FragmentInAppBrowserBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final WebView webView;
    public final ProgressBar progressBar;

    private FragmentInAppBrowserBinding(FrameLayout root) {
        this.rootView = root;
        this.webView = (WebView) require(root, ResourceIds.webView);
        this.progressBar = (ProgressBar) require(root, ResourceIds.progressBar);
    }

    public static FragmentInAppBrowserBinding bind(View view) {
        return new FragmentInAppBrowserBinding((FrameLayout) view);
    }

    /**
     * Throws NullPointerException with the missing id's resource name from getResourceName instead
     * of returning null, so neither field is ever left null.
     */
    private static View require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
