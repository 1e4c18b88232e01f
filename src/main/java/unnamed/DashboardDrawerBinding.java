package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

/**
 * Binding for layout_dashboard_drawer. Each public field holds one view or included binding from
 * that layout, filled once in the constructor.
 */
public abstract class DashboardDrawerBinding extends ViewDataBinding {
    public final Button dashboardButton;
    public final DrawerLayout drawerLayout;

    /**
     * Parameters map to fields in order: button, drawer, toolbar binding, navigation view, header
     * title.
     */
    protected DashboardDrawerBinding(Object obj, View view, int localFieldCount, Button button, DrawerLayout drawerLayout, ToolbarBinding toolbarBinding, NavigationView navigationView, TextView textView) {
        super(obj, view, localFieldCount);
        this.dashboardButton = button;
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbarBinding;
        this.navigationView = navigationView;
        this.headerTitle = textView;
    }

    public static DashboardDrawerBinding inflate(LayoutInflater layoutInflater) {
        return inflateInternal(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static DashboardDrawerBinding inflateInternal(LayoutInflater layoutInflater, Object obj) {
        // The parent is null and attachToParent is false, so the caller has to attach the returned
        // root view.
        return (DashboardDrawerBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutResources.layout_dashboard_drawer, null, false, obj);
    }

    public final ToolbarBinding toolbar;
    public final NavigationView navigationView;
    public final TextView headerTitle;
}
