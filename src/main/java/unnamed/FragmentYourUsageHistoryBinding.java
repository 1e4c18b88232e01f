/*
 * Holds typed references to the views of the usage-history fragment layout, whose root is a
 * ConstraintLayout. inflate creates R.layout.fragment_your_usage_history without attaching it,
 * adds it to the parent only when asked, then calls bind. bind finds seven required children in a
 * fixed order: a Button, two LinearLayouts, a RecyclerView, two Spinners and a TextView. It stops
 * at the first missing child with a NullPointerException that names its ID.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentYourUsageHistoryBinding implements ViewBinding {
    public final Button btViewTrans;
    public final LinearLayout layoutSpinnerDate;
    public final LinearLayout layoutSpinnerService;
    private final ConstraintLayout rootView;
    public final RecyclerView rvUsageHistory;
    public final Spinner spinnerDate;
    public final Spinner spinnerService;
    public final TextView tvSelectService;

    /**
     * Private and called only from bind with non-null views; the two LinearLayouts and the two
     * Spinners share types, so the argument order alone keeps date and service apart.
     */
    private FragmentYourUsageHistoryBinding(ConstraintLayout constraintLayout, Button button, LinearLayout linearLayout, LinearLayout linearLayout2, RecyclerView recyclerView, Spinner spinner, Spinner spinner2, TextView textView) {
        this.rootView = constraintLayout;
        this.btViewTrans = button;
        this.layoutSpinnerDate = linearLayout;
        this.layoutSpinnerService = linearLayout2;
        this.rvUsageHistory = recyclerView;
        this.spinnerDate = spinner;
        this.spinnerService = spinner2;
        this.tvSelectService = textView;
    }

    /**
     * The root must be a ConstraintLayout; it is cast only after all seven lookups succeed, so a
     * wrong root type fails with ClassCastException.
     */
    public static FragmentYourUsageHistoryBinding bind(View view) {
        // i follows the lookup in progress; for example, if the button, both layouts and the
        // RecyclerView are found but spinnerDate is not, i equals R.id.spinnerDate when the throw
        // runs.
        int i = R.id.btViewTrans;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = R.id.layoutSpinnerDate;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = R.id.layoutSpinnerService;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout2 != null) {
                    i = R.id.rvUsageHistory;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                    if (recyclerView != null) {
                        i = R.id.spinnerDate;
                        // A view with this ID that is not a Spinner makes the cast throw
                        // ClassCastException rather than the missing-view message.
                        Spinner spinner = (Spinner) ViewBindings.findChildViewById(view, i);
                        if (spinner != null) {
                            i = R.id.spinnerService;
                            Spinner spinner2 = (Spinner) ViewBindings.findChildViewById(view, i);
                            if (spinner2 != null) {
                                i = R.id.tvSelectService;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView != null) {
                                    return new FragmentYourUsageHistoryBinding((ConstraintLayout) view, button, linearLayout, linearLayout2, recyclerView, spinner, spinner2, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is the single exit for every failed lookup; getResourceName turns i into a readable
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentYourUsageHistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the layout's root, not viewGroup, comes back. With a null
        // viewGroup the root's layout attributes from the file are not turned into layout
        // parameters.
        View root = layoutInflater.inflate(R.layout.fragment_your_usage_history, viewGroup, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and viewGroup must then be non-null.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
