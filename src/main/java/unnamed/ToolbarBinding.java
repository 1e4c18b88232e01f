/*
 * Wraps the inflated dashboard toolbar layout and hands out its five child views as typed fields.
 * inflate creates the view tree and passes it to bind, and bind looks up each child by id before
 * the private constructor stores them. A binding is only built once every lookup has succeeded.
 * Otherwise bind throws and names the resource that was missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for app_bar_main, the dashboard's content inside the drawer: back arrow, "not synced"
 * note, navigation host, bottom navigation and its shadow. All are required.
 */
public final class ToolbarBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView ivBack;

    public final TextView txtLastUpdated;

    public final FragmentContainerView navHostFragmentActivityMain;

    public final View bottomNavShadowLayout;

    public final BottomNavigationView btmNavView;

    private ToolbarBinding(RelativeLayout rootView, ImageView ivBack, TextView txtLastUpdated,
            FragmentContainerView navHostFragmentActivityMain, View bottomNavShadowLayout,
            BottomNavigationView btmNavView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.txtLastUpdated = txtLastUpdated;
        this.navHostFragmentActivityMain = navHostFragmentActivityMain;
        this.bottomNavShadowLayout = bottomNavShadowLayout;
        this.btmNavView = btmNavView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with attachToRoot false still lets the parent supply layout params to the new
     * root, and addView then attaches it only when asked; the parent must be non-null in that
     * case.
     */
    public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds3.app_bar_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each child is looked up under the root in a fixed order, and the first one absent stops the
     * search.
     */
    public static ToolbarBinding bind(View rootView) {
        int id;
        // The labeled block acts as a single exit for failures: each step assigns id before its
        // lookup, so after a break id still holds the resource that was not found.
        missingId: {
            id = ResourceIds.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = ResourceIds.txtLastUpdated;
            TextView txtLastUpdated = ViewBindings.findChildViewById(rootView, id);
            if (txtLastUpdated == null) {
                break missingId;
            }
            id = ResourceIds.nav_host_fragment_activity_main;
            FragmentContainerView navHost = ViewBindings.findChildViewById(rootView, id);
            if (navHost == null) {
                break missingId;
            }
            id = ResourceIds.bottomNavShadowLayout;
            View shadow = ViewBindings.findChildViewById(rootView, id);
            if (shadow == null) {
                break missingId;
            }
            id = ResourceIds.btm_nav_view;
            BottomNavigationView btmNavView = ViewBindings.findChildViewById(rootView, id);
            if (btmNavView == null) {
                break missingId;
            }
            // The root itself is cast to RelativeLayout here, so a root of another view type fails
            // with a ClassCastException rather than the missing-view message.
            return new ToolbarBinding((RelativeLayout) rootView, ivBack, txtLastUpdated, navHost, shadow, btmNavView);
        }
        // getResourceName turns the leftover id into its full resource name, so the exception text
        // names the view instead of giving a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
