/*
 * Holds the views of a history list item whose root is a LinearLayout. bind looks up seven
 * required children by ID in a fixed order: an ImageView, a LinearLayout, a RelativeLayout and
 * four TextViews. It throws a NullPointerException naming the first ID whose lookup returned null.
 * The class has no inflate method, so callers pass a view that is already inflated.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class HistoryItemBinding implements RootBinding {
    private final LinearLayout rootView;
    public final ImageView imgItem;
    public final LinearLayout llHisAmountDate;
    public final RelativeLayout rlItemHome;
    public final TextView tvAmount;
    public final TextView tvDate;
    public final TextView tvName;
    public final TextView tvNumber;

    /**
     * Private and called only from bind; the four TextViews arrive in the order amount, date,
     * name, number, which must match the field assignments.
     */
    private HistoryItemBinding(LinearLayout linearLayout, ImageView imageView, LinearLayout linearLayout2, RelativeLayout relativeLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = linearLayout;
        this.imgItem = imageView;
        this.llHisAmountDate = linearLayout2;
        this.rlItemHome = relativeLayout;
        this.tvAmount = textView;
        this.tvDate = textView2;
        this.tvName = textView3;
        this.tvNumber = textView4;
    }

    /**
     * The view must be the item's LinearLayout root; that cast runs last, after all lookups
     * succeed.
     */
    public static HistoryItemBinding bind(View view) {
        // i is updated before each lookup so the throw below names the failing one; for example,
        // with tvName missing, i holds R.id.tvName.
        int i = R.id.imgItem;
        ImageView imageView = (ImageView) BindingViews.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.llHisAmountDate;
            // This child is a LinearLayout, the same type as the root, so a mix-up between the two
            // would still pass the casts.
            LinearLayout linearLayout = (LinearLayout) BindingViews.findChildViewById(view, i);
            if (linearLayout != null) {
                i = R.id.rlItemHome;
                RelativeLayout relativeLayout = (RelativeLayout) BindingViews.findChildViewById(view, i);
                if (relativeLayout != null) {
                    i = R.id.tvAmount;
                    TextView textView = (TextView) BindingViews.findChildViewById(view, i);
                    if (textView != null) {
                        i = R.id.tvDate;
                        TextView textView2 = (TextView) BindingViews.findChildViewById(view, i);
                        if (textView2 != null) {
                            i = R.id.tvName;
                            TextView textView3 = (TextView) BindingViews.findChildViewById(view, i);
                            if (textView3 != null) {
                                i = R.id.tvNumber;
                                TextView textView4 = (TextView) BindingViews.findChildViewById(view, i);
                                if (textView4 != null) {
                                    // Reached only when BindingViews.findChildViewById returned a
                                    // non-null view for all seven IDs.
                                    return new HistoryItemBinding((LinearLayout) view, imageView, linearLayout, relativeLayout, textView, textView2, textView3, textView4);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every null result falls through to here; getResourceName turns the ID in i into its name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
