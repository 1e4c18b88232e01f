/*
 * Wraps an already-built fragment_privacy_policy root; there is no inflate, only bind. The
 * constructor looks up the header, the web view and the progress bar through require, which throws
 * a NullPointerException naming the first missing ID. So bind either returns a complete binding or
 * fails.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;

/** The privacy policy (fragment_privacy_policy): the settings' policy text in a web view. */
public final class PrivacyPolicyBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final HeaderBinding toolbarRoot;
    public final WebView webView;
    public final ProgressBar progressBar;

    private PrivacyPolicyBinding(LinearLayout root) {
        this.rootView = root;
        // The toolbar is checked first, and the view found under that ID is bound again as a
        // HeaderBinding rather than kept as a plain View.
        this.toolbarRoot = HeaderBinding.bind(require(root, ResourceIds.toolbar));
        this.webView = (WebView) require(root, ResourceIds.webView);
        this.progressBar = (ProgressBar) require(root, ResourceIds.progressBar);
    }

    public static PrivacyPolicyBinding bind(View view) {
        // A root that is not a LinearLayout fails here with ClassCastException, before any lookup
        // runs.
        return new PrivacyPolicyBinding((LinearLayout) view);
    }

    private static View require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
