/*
 * Binds fragment_subscription's root LinearLayout to its four required children: the title bar,
 * the balance text, the tab strip and the pager. bind looks each child up by id in a fixed order
 * and stops at the first one that is absent. The title bar is wrapped in its own HeaderBinding,
 * while the other three children are kept as plain views.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** View binding of fragment_subscription: its title bar, balance line, tabs and pager. */
public final class SubscriptionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final HeaderBinding toolbar;
    public final TextView balanceText;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * Private, so the only way to get an instance is bind, which first checks that every view
     * exists.
     */
    private SubscriptionBinding(LinearLayout rootView, HeaderBinding toolbar, TextView balanceText, TabLayout tabLayout, ViewPager viewPager) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.balanceText = balanceText;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SubscriptionBinding bind(View view) {
        // id always holds the id looked up last, so the exception below can name the view that was
        // missing.
        int id = ResourceIds.toolbar;
        View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (toolbar != null) {
            id = ResourceIds.tvbalance;
            TextView balanceText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (balanceText != null) {
                id = ResourceIds.tabLayout;
                TabLayout tabLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (tabLayout != null) {
                    id = ResourceIds.viewPager;
                    ViewPager viewPager = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (viewPager != null) {
                        // The cast assumes the bound view is the layout's root LinearLayout; any
                        // other root type throws a ClassCastException here.
                        return new SubscriptionBinding((LinearLayout) view, HeaderBinding.bind(toolbar), balanceText, tabLayout, viewPager);
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null. For example, a layout without
        // tvbalance fails with that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
