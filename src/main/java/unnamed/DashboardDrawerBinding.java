/*
 * Binds the dashboard drawer layout's views to typed fields: inflate creates the layout, then bind
 * looks up each required child by id and builds the binding. The layout root must itself be a
 * DrawerLayout, and that one object fills both rootView and drawerLayout. If a required child is
 * missing, bind throws a NullPointerException naming that id's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

public final class DashboardDrawerBinding implements ViewBinding {
    private final DrawerLayout rootView;
    public final Button btAppUpdate;
    public final DrawerLayout drawerLayout;

    /**
     * Parameters map to fields in order: button, drawer, content binding, navigation view, header
     * title.
     */
    private DashboardDrawerBinding(DrawerLayout rootView, Button button, DrawerLayout drawerLayout, ToolbarBinding toolbarBinding, NavigationView navigationView, TextView textView) {
        this.rootView = rootView;
        this.btAppUpdate = button;
        this.drawerLayout = drawerLayout;
        this.contentMain = toolbarBinding;
        this.nvDrawerContent = navigationView;
        this.headerTitle = textView;
    }

    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root to a
     * view hierarchy itself.
     */
    public static DashboardDrawerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DashboardDrawerBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind gets the layout root; the caller attaches it (or
        // passes a parent with attachToParent).
        View root = layoutInflater.inflate(LayoutIds3.layout_dashboard_drawer, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DashboardDrawerBinding bind(View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break out of this block leaves id
        // holding the missing view, and the code after the block reports it.
        missingId: {
            id = ResourceIds.bt_app_update;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.content_main;
            View content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            // The content child is wrapped in its own nested ToolbarBinding, which is stored in
            // contentMain.
            ToolbarBinding contentBinding = ToolbarBinding.bind(content);
            id = ResourceIds.nv_drawer_content;
            NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
            if (navigationView == null) {
                break missingId;
            }
            id = ResourceIds.tvAppVersion;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            // The cast requires the layout root to be a DrawerLayout; any other root throws
            // ClassCastException.
            DrawerLayout drawer = (DrawerLayout) rootView;
            return new DashboardDrawerBinding(drawer, button, drawer, contentBinding, navigationView, textView);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Declared after the methods but still final and assigned once in the constructor; headerTitle
     * holds the view found under the tvAppVersion id.
     */
    public final ToolbarBinding contentMain;
    public final NavigationView nvDrawerContent;
    public final TextView headerTitle;
}
