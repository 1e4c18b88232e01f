/*
 * Wraps an already inflated section view and looks up its title and row list once, so callers
 * reach them as fields. bind is the only way to build one, and it takes the given view itself as
 * the LinearLayout root.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * A plan-details section (layout_plan_section): its title and the list its rows go in. The
 * monthly pack, pay-as-you-go, switching and terms sections all include this layout.
 */
public final class AccountMonthlyBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView titleText;
    public final LinearLayout itemsLayout;

    private AccountMonthlyBinding(LinearLayout rootView, TextView titleText, LinearLayout itemsLayout) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.itemsLayout = itemsLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AccountMonthlyBinding bind(View view) {
        // The id variable is reused so that a failed lookup reports the id it tried last:
        // titleText when the title is missing, itemsLayout otherwise.
        int id = mm.com.atom.store.R.id.titleText;
        TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = mm.com.atom.store.R.id.itemsLayout;
            LinearLayout itemsLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (itemsLayout != null) {
                return new AccountMonthlyBinding((LinearLayout) view, titleText, itemsLayout);
            }
        }
        // Nothing is returned half-built: either both views are found or this throws.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
