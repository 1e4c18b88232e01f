/*
 * Gives typed access to the dialog_layout_forced_update layout. inflate always inflates
 * unattached, adds the root to the parent only on request, and passes it to bind. bind fetches
 * seven children by id and reuses the root itself as contentLayout. It then either returns a
 * binding holding all of them or throws a NullPointerException whose message ends with the
 * resource name of the first child it could not find.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class LegacyUpdateDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button goToPlayStoreButton;

    public final Guideline startGuideline;

    public final Guideline endGuideline;

    public final ImageView topImage;

    public final ImageView dismissImage;

    public final ConstraintLayout contentLayout;

    public final TextView descriptionText;

    public final TextView titleText;

    private LegacyUpdateDialogBinding(ConstraintLayout rootView, Button goToPlayStoreButton,
            Guideline startGuideline, Guideline endGuideline, ImageView topImage,
        ImageView dismissImage, ConstraintLayout contentLayout, TextView descriptionText,
            TextView titleText) {
        this.rootView = rootView;
        this.goToPlayStoreButton = goToPlayStoreButton;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.topImage = topImage;
        this.dismissImage = dismissImage;
        this.contentLayout = contentLayout;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LegacyUpdateDialogBinding inflate(LayoutInflater inflater) {
        // Convenience form with no parent; the root is returned detached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    public static LegacyUpdateDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // attachToParent is never passed to inflate; the explicit addView below does the
        // attaching, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds3.dialog_layout_forced_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the children in a fixed order. The first null result from ViewBindings.findChildViewById leaves the labeled
     * block, and later children are not looked up.
     */
    public static LegacyUpdateDialogBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookup order is btnGoToPlayStore, guideline2, guideline7, imageView8,
            // imgDismissDialog, tvDescription, tvTitle; id always holds the id of the child just
            // searched.
            id = ResourceIds.btnGoToPlayStore;
            Button goToPlayStoreButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (goToPlayStoreButton == null) {
                break missingId;
            }

            id = ResourceIds.guideline2;
            Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = ResourceIds.guideline7;
            Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = ResourceIds.imageView8;
            ImageView topImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (topImage == null) {
                break missingId;
            }

            id = ResourceIds.imgDismissDialog;
            ImageView dismissImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dismissImage == null) {
                break missingId;
            }

            // contentLayout is the root cast again, not a looked-up child, so it can never be the
            // missing view and always equals getRoot().
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = ResourceIds.tvDescription;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = ResourceIds.tvTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast for contentLayout has already shown the root is a ConstraintLayout, so this
            // cast cannot fail here.
            return new LegacyUpdateDialogBinding((ConstraintLayout) rootView, goToPlayStoreButton, startGuideline,
                endGuideline, topImage, dismissImage, contentLayout, descriptionText, titleText);
        }
        // Example: if both imgDismissDialog and tvTitle are absent, id still holds
        // imgDismissDialog here, so only that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Resources.getResourceName gives the package:type/entry form, and it throws
        // Resources.NotFoundException instead if the id is unknown to the resources.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
