/*
 * Wraps a star-tier row from item_other_star_info with its status icon, label and description as
 * public fields. inflate creates the row under its parent's layout params and then calls bind.
 * bind can also be used alone on a view that was already inflated. Either way, the binding is
 * built only after all three children are found by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for item_other_star_info: a star tier's row on the star status screen (OtherStarInfoAdapter). */
public final class ItemOtherStarInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView descText;

    private ItemOtherStarInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView statusIcon,
            @NonNull TextView labelText, @NonNull TextView descText) {
        this.rootView = rootView;
        this.statusIcon = statusIcon;
        this.labelText = labelText;
        this.descText = descText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOtherStarInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_other_star_info, parent, false);
        // Attaching is done here rather than by the inflater, and only on request. Although parent
        // is marked nullable, this branch needs it non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOtherStarInfoBinding bind(@NonNull View rootView) {
        int id;
        // statusIcon, labelText and descText are looked up in that order. The first one missing
        // breaks out with id still holding its id, so the throw below reports exactly that view.
        missingId: {
            id = R.id.statusIcon;
            ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) break missingId;
            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) break missingId;
            id = R.id.descText;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) break missingId;
            // Every child is present. A root that is not a LinearLayout throws ClassCastException.
            return new ItemOtherStarInfoBinding((LinearLayout) rootView, statusIcon, labelText, descText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name, not the bare number, goes into the message so the missing view is
        // readable.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
