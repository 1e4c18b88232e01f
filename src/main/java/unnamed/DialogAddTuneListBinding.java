/*
 * Holds typed references to the four required child views of the add-tune-list dialog layout, made
 * either by inflating that layout or by binding a view that is already inflated. inflate always
 * ends in bind, and bind either returns a binding with every field set or throws, so a returned
 * binding never holds a null view.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;

public final class DialogAddTuneListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final FragmentContainerView fragmentContainerView;

    public final Guideline guideline;

    public final ImageView imgDismissDialog;

    public final TextView tvTitle;

    private DialogAddTuneListBinding(ConstraintLayout rootView,
                                     FragmentContainerView fragmentContainerView, Guideline guideline,
                                     ImageView imgDismissDialog, TextView tvTitle) {
        this.rootView = rootView;
        this.fragmentContainerView = fragmentContainerView;
        this.guideline = guideline;
        this.imgDismissDialog = imgDismissDialog;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogAddTuneListBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params for the
        // parent's type while the attach decision is left to the next lines; with attachToParent
        // true, a null parent fails at addView.
        View root = inflater.inflate(LayoutIds3.dialog_add_tune_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the children in a fixed order and stores each id in id before its lookup, so when a
     * lookup returns null, control drops out of the labeled block with id naming the missing view.
     */
    public static DialogAddTuneListBinding bind(View rootView) {
        int id;
        missingId: {
            id = ResourceIds.fragmentContainerView;
            FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings3.findChildViewById(rootView, id);
            if (fragmentContainerView != null) {
                // The Guideline field is filled from the guideline8 id, not from an id spelled
                // like the field.
                id = ResourceIds.guideline8;
                Guideline guideline = (Guideline) ViewBindings3.findChildViewById(rootView, id);
                if (guideline != null) {
                    id = ResourceIds.imgDismissDialog;
                    ImageView imgDismissDialog = (ImageView) ViewBindings3.findChildViewById(rootView, id);
                    if (imgDismissDialog != null) {
                        id = ResourceIds.tvTitle;
                        TextView tvTitle = (TextView) ViewBindings3.findChildViewById(rootView, id);
                        if (tvTitle != null) {
                            // The root is cast to ConstraintLayout only after all four children
                            // are found, so a root of another type throws ClassCastException
                            // rather than the missing-view error.
                            return new DialogAddTuneListBinding((ConstraintLayout) rootView,
                                    fragmentContainerView, guideline, imgDismissDialog, tvTitle);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message; only the
        // first missing view is reported, even if later ones are absent too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
