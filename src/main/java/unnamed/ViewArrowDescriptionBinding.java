/*
 * View binding for a ConstraintLayout that contains an arrow image and a description text. bind
 * casts the root, looks up both children by ID and throws NullPointerException naming the first
 * one that is missing.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewArrowDescriptionBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout layout;
    public final ImageView arrow;
    public final TextView description;

    private ViewArrowDescriptionBinding(ConstraintLayout rootView, ConstraintLayout layout, ImageView arrow, TextView description) {
        this.rootView = rootView;
        this.layout = layout;
        this.arrow = arrow;
        this.description = description;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ViewArrowDescriptionBinding bind(View rootView) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when both children exist.
        ConstraintLayout layout = (ConstraintLayout) rootView;
        int id = ResourceIds.ivArrow;
        ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (arrow != null) {
            id = ResourceIds.tvDescription;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (description != null) {
                // The root is passed both as rootView and as layout, so getRoot and the layout
                // field return the same view.
                return new ViewArrowDescriptionBinding(layout, layout, arrow, description);
            }
        }

        // id still holds ivArrow if the arrow is missing, and otherwise tvDescription.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
