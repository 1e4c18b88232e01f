/*
 * View binding for a layout that has a back ImageView, a top ConstraintLayout and a WebView under
 * a ConstraintLayout root. inflate builds the layout and hands it to bind, which finds each
 * required child by id.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FragmentTopiaTncBinding implements ViewBinding {
    
    public final ImageView btBack;
    
    public final ConstraintLayout layoutTop;
    private final ConstraintLayout rootView;
    
    public final WebView webView;

    private FragmentTopiaTncBinding(ConstraintLayout constraintLayout, ImageView imageView, ConstraintLayout constraintLayout2, WebView webView) {
        this.rootView = constraintLayout;
        this.btBack = imageView;
        this.layoutTop = constraintLayout2;
        this.webView = webView;
    }

    
    public static FragmentTopiaTncBinding bind(View view) {
        String str;
        // Children are looked up in order, and i keeps the id last searched, so the exception
        // names the first missing view. For example, if layoutTop is absent, i is IdRes.layoutTop.
        int i = IdRes.btBack;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = IdRes.layoutTop;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (constraintLayout != null) {
                i = IdRes.webView;
                WebView webView = (WebView) ViewBindings.findChildViewById(view, i);
                if (webView != null) {
                    // The root view itself must be a ConstraintLayout for this cast to succeed.
                    return new FragmentTopiaTncBinding((ConstraintLayout) view, imageView, constraintLayout, webView);
                }
            }
        }
        str = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    
    public static FragmentTopiaTncBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false and added by hand only when z is true, so viewGroup
        // must be non-null in that case.
        View inflate = layoutInflater.inflate(LayoutIds.fragment_topia_tnc, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
