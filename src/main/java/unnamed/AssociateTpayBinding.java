/*
 * Holds the views of the wallet-load payment page: the app bar, the page progress bar and the web
 * view. inflate creates the layout and delegates to bind, which also wraps views inflated
 * elsewhere. getRoot returns the root typed as the LinearLayout that bind casts it to.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

/** View handles of fragment_assoc_tpay: the app bar, the page's progress bar and the web view. */
public final class AssociateTpayBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppBarBinding appBar;
    public final ProgressBar progressBar;
    public final WebView webview;

    private AssociateTpayBinding(LinearLayout rootView, AppBarBinding appBar, ProgressBar progressBar, WebView webview) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.progressBar = progressBar;
        this.webview = webview;
    }

    /**
     * The return type narrows ViewBinding's View to LinearLayout, so callers get the concrete type
     * without casting.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AssociateTpayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds3.fragment_assoc_tpay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups happen in bind, after the optional attachment to the parent.
        return bind(root);
    }

    public static AssociateTpayBinding bind(View view) {
        // The cast throws ClassCastException unless the layout's root is a LinearLayout; the
        // progress bar and web view lookups are unchecked.
        return new AssociateTpayBinding((LinearLayout) view,
                AppBarBinding.bind(view.findViewById(ResourceIds.appBarLayout)),
                view.findViewById(ResourceIds.progressBar),
                view.findViewById(ResourceIds.webview));
    }
}
