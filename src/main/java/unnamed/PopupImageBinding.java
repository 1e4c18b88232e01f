/*
 * Holds the two image views of popup_image, the picture and the cancel image, under a
 * ConstraintLayout root. inflate builds the layout without a parent and passes it to bind, which
 * returns the binding or throws a NullPointerException naming the missing ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for popup_image: the home's image-only dynamic notification (DynamicNotiDialog). */
public final class PopupImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView btnCancel;

    private PopupImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
            @NonNull ImageView btnCancel) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.btnCancel = btnCancel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupImageBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.popup_image, null, false));
    }

    @NonNull
    public static PopupImageBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block exits at the first missing view, and id then holds that view's ID. So
        // a layout without btnCancel fails with btnCancel's name even though imageView was found.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) break missingId;
            id = R.id.btnCancel;
            ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) break missingId;
            // Reached only when both lookups succeed; the cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new PopupImageBinding((ConstraintLayout) rootView, imageView, btnCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
