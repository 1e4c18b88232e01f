/*
 * Holds the views of popup_dynamic_noti under a LinearLayout root: a title, a description, an
 * image, and confirm and close buttons. inflate builds the layout with no parent and passes it to
 * bind. bind either returns a complete binding or throws a NullPointerException naming the first
 * ID it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for popup_dynamic_noti: the home's default dynamic notification (DynamicNotiDialog). */
public final class PopupDynamicNotiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final Button btnClose;

    private PopupDynamicNotiBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
            @NonNull TextView tvDescription, @NonNull ImageView ivImage, @NonNull Button btnConfirm,
            @NonNull Button btnClose) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.ivImage = ivImage;
        this.btnConfirm = btnConfirm;
        this.btnClose = btnClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupDynamicNotiBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no parent layout params; whoever adds it decides its
        // size.
        return bind(inflater.inflate(R.layout.popup_dynamic_noti, null, false));
    }

    @NonNull
    public static PopupDynamicNotiBinding bind(@NonNull View rootView) {
        // id always holds the ID currently being looked up, so a break out of the labelled block
        // leaves the ID of the missing view. For example, if tvTitle is found but tvDescription is
        // not, the message names tvDescription.
        int id;
        missingId: {
            id = R.id.tvTitle;
            // ViewBindings.findChildViewById searches the root's children, not the root itself, so
            // a root that carries one of these IDs does not count as a match.
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;
            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) break missingId;
            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) break missingId;
            id = R.id.btnConfirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) break missingId;
            id = R.id.btnClose;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) break missingId;
            // Reached only when all five lookups succeed; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new PopupDynamicNotiBinding((LinearLayout) rootView, tvTitle, tvDescription,
                    ivImage, btnConfirm, btnClose);
        }
        // Runs only after a break, so id names a view that the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
