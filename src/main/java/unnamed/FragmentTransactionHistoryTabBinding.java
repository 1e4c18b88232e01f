/*
 * Binds a LinearLayout-rooted layout holding a TabLayout, a FrameLayout container, an app bar
 * bound as a nested HeaderBinding, and an anchor view. bind checks the four required children
 * through nested ifs in a fixed order. The first one absent leaves its id in id and falls through
 * to a NullPointerException that names it. inflate inflates without attaching, adds the root to
 * the parent by hand when asked, and passes the root to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

/** The history screen: its title bar, the tabs, the tab's page and the anchor of its hints. */
public final class FragmentTransactionHistoryTabBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Typed as ViewBinding: bind wraps the anchor view in a lambda whose getRoot returns it, so
     * anchorLayout.getRoot() is the anchor view itself.
     */
    public final ViewBinding anchorLayout;
    public final FrameLayout fragmentContainer;
    public final HeaderBinding llAppBar;
    public final TabLayout tabLayout;

    private FragmentTransactionHistoryTabBinding(LinearLayout rootView, ViewBinding anchorLayout,
            FrameLayout fragmentContainer, HeaderBinding llAppBar, TabLayout tabLayout) {
        this.rootView = rootView;
        this.anchorLayout = anchorLayout;
        this.fragmentContainer = fragmentContainer;
        this.llAppBar = llAppBar;
        this.tabLayout = tabLayout;
    }

    public static FragmentTransactionHistoryTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_transaction_history_tab, parent, false);
        // With attachToParent true and a null parent, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTransactionHistoryTabBinding bind(View rootView) {
        // id is reassigned before each lookup, so when a check fails it still holds the id that
        // was not found.
        int id = R.id.anchorLayout;
        View anchor = ViewBindings.findChildViewById(rootView, id);
        if (anchor != null) {
            id = R.id.fragmentContainer;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                id = R.id.llAppBar;
                View appBar = ViewBindings.findChildViewById(rootView, id);
                if (appBar != null) {
                    id = R.id.tabLayout;
                    TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
                    if (tabs != null) {
                        // HeaderBinding.bind runs only after all four lookups succeed, on the app
                        // bar found above. The root is cast to LinearLayout at this point too.
                        return new FragmentTransactionHistoryTabBinding((LinearLayout) rootView, () -> anchor,
                                container, HeaderBinding.bind(appBar), tabs);
                    }
                }
            }
        }
        // Reached whenever any of the four checks fails, with id naming the first view that was
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
