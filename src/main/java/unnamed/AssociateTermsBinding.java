/*
 * Holds the views of the associate terms screen: its app bar and the web view that shows the
 * terms. inflate creates the layout and hands it to bind, so a view inflated elsewhere can also be
 * wrapped through bind directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

/** The associate terms screen (fragment_assoc_terms): its app bar and the terms' web view. */
public final class AssociateTermsBinding implements ViewBinding {
    private final View rootView;
    public final AppBarBinding layoutToolbar;
    public final WebView webView;

    private AssociateTermsBinding(View rootView, AppBarBinding layoutToolbar, WebView webView) {
        this.rootView = rootView;
        this.layoutToolbar = layoutToolbar;
        this.webView = webView;
    }

    public static AssociateTermsBinding bind(View view) {
        // bind throws only when the included app bar lacks its toolbar; the web view field is null
        // if the layout has no such ID.
        return new AssociateTermsBinding(view, AppBarBinding.bind(view.findViewById(ResourceIds.appBarLayout)),
                view.findViewById(ResourceIds.webView));
    }

    public static AssociateTermsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds3.fragment_assoc_terms, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // inflate reuses bind, so both entry points produce identical field wiring.
        return bind(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
