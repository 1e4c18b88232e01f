/*
 * View binding for the Topia popup layout. It can be built from a freshly inflated view or by bind
 * from an existing one, including a popup included in another layout. Its views are looked up by
 * id once, in the constructor, and kept in the public fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/** Binding for view_topia_basic_popup: the Topia game's popup (title, message, icon, buttons). */
public final class TopiaBasicPopupBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final ImageView btClose;
    @NonNull public final ImageView btOkay;
    @NonNull public final ImageView btShare;
    /**
     * A ConstraintLayout Group sets the visibility of the views it references together.
     */
    @NonNull public final Group groupThinGyan;
    @NonNull public final ImageView ivIcon;
    @NonNull public final View shareArea;
    @NonNull public final TextView tvMessage;
    @NonNull public final TextView tvTitle;

    /**
     * Each lookup is stored as found, with no check. A root lacking one of these ids leaves that
     * field null instead of raising an error.
     */
    private TopiaBasicPopupBinding(@NonNull View root) {
        this.rootView = root;
        this.btClose = root.findViewById(R.id.btClose);
        this.btOkay = root.findViewById(R.id.btOkay);
        this.btShare = root.findViewById(R.id.btShare);
        this.groupThinGyan = root.findViewById(R.id.groupThinGyan);
        this.ivIcon = root.findViewById(R.id.ivIcon);
        this.shareArea = root.findViewById(R.id.shareArea);
        this.tvMessage = root.findViewById(R.id.tvMessage);
        this.tvTitle = root.findViewById(R.id.tvTitle);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TopiaBasicPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so the parent's layout params apply, and it is added
        // only when both the flag is set and a parent exists.
        View view = inflater.inflate(LayoutIds3.view_topia_basic_popup, parent, false);
        if (attachToParent && parent != null) parent.addView(view);
        return bind(view);
    }

    @NonNull
    public static TopiaBasicPopupBinding bind(@NonNull View view) {
        // Any view with these ids works here, which lets an enclosing binding wrap an included
        // popup.
        return new TopiaBasicPopupBinding(view);
    }
}
