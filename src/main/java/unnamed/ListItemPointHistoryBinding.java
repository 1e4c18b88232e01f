/*
 * View binding for a point-history list row. inflate builds the row layout and passes its root to
 * bind, which finds the guideline and five text views by id and keeps them alongside the
 * LinearLayout root. bind can also be called directly on a row that is already inflated.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

public final class ListItemPointHistoryBinding implements ViewBinding {
    /**
     * Root of the row, returned by getRoot typed as LinearLayout.
     */
    private final LinearLayout rootView;

    public final Guideline guideline;

    public final TextView tvDate;

    public final TextView tvPointCount;

    public final TextView tvPointText;

    public final TextView tvSubTitle;

    public final TextView tvTitle;

    private ListItemPointHistoryBinding(LinearLayout rootView, Guideline guideline,
                                        TextView tvDate, TextView tvPointCount,
                                        TextView tvPointText, TextView tvSubTitle,
                                        TextView tvTitle) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.tvDate = tvDate;
        this.tvPointCount = tvPointCount;
        this.tvPointText = tvPointText;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ListItemPointHistoryBinding inflate(LayoutInflater inflater,
                                                      ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so that the parent supplies layout parameters while
        // attachment happens below; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds3.list_item_point_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding wraps the same root whether or not it was added to the parent.
        return bind(root);
    }

    public static ListItemPointHistoryBinding bind(View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported by its id.
        int id;
        // Each failed lookup breaks out of this block past the constructor, leaving id set to the
        // missing view; for example, if tvDate is absent, id holds ResourceIds.tvDate and the
        // exception names that resource.
        missingId: {
            id = ResourceIds.guideline;
            Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = ResourceIds.tvDate;
            TextView tvDate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = ResourceIds.tvPointCount;
            TextView tvPointCount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvPointCount == null) {
                break missingId;
            }

            id = ResourceIds.tvPointText;
            TextView tvPointText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvPointText == null) {
                break missingId;
            }

            id = ResourceIds.tvSubTitle;
            TextView tvSubTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = ResourceIds.tvTitle;
            TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView must be a LinearLayout; otherwise the cast throws ClassCastException.
            return new ListItemPointHistoryBinding((LinearLayout) rootView, guideline, tvDate,
                    tvPointCount, tvPointText, tvSubTitle, tvTitle);
        }
        // getResourceName turns the integer id into a readable resource name for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
