/*
 * Binds an earning list row. bind looks up six required children by ID under the given root, in a
 * fixed order: one LinearLayout and five TextViews. It stops at the first one that is missing and
 * reports that ID by resource name in a NullPointerException. The children are kept in public
 * final fields, and getRoot returns the view that was passed to bind.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class EarningItemBinding implements RootBinding {
    public final LinearLayout containerViewEarning;
    private final LinearLayout rootView;
    public final TextView tvAmount;
    public final TextView tvAmountType;
    public final TextView tvSubtitleLeft;
    public final TextView tvSubtitleRight;
    public final TextView tvTitle;

    private EarningItemBinding(LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = linearLayout;
        this.containerViewEarning = linearLayout2;
        this.tvAmount = textView;
        this.tvAmountType = textView2;
        this.tvSubtitleLeft = textView3;
        this.tvSubtitleRight = textView4;
        this.tvTitle = textView5;
    }

    /**
     * The root must be a LinearLayout, but the cast runs only in the final constructor call, so a
     * wrong root type shows up as ClassCastException after all six lookups have succeeded.
     */
    public static EarningItemBinding bind(View view) {
        // i is reassigned before each lookup, so it always holds the ID of the view just searched;
        // for example, if tvAmountType is missing, i equals R.id.tvAmountType when the throw below
        // runs.
        int i = R.id.containerViewEarning;
        LinearLayout linearLayout = (LinearLayout) BindingViews.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.tvAmount;
            TextView textView = (TextView) BindingViews.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.tvAmountType;
                TextView textView2 = (TextView) BindingViews.findChildViewById(view, i);
                if (textView2 != null) {
                    i = R.id.tvSubtitleLeft;
                    TextView textView3 = (TextView) BindingViews.findChildViewById(view, i);
                    if (textView3 != null) {
                        i = R.id.tvSubtitleRight;
                        TextView textView4 = (TextView) BindingViews.findChildViewById(view, i);
                        if (textView4 != null) {
                            i = R.id.tvTitle;
                            TextView textView5 = (TextView) BindingViews.findChildViewById(view, i);
                            if (textView5 != null) {
                                return new EarningItemBinding((LinearLayout) view, linearLayout, textView, textView2, textView3, textView4, textView5);
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check falls through the nested blocks to this single throw, where
        // getResourceName turns the numeric ID in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
