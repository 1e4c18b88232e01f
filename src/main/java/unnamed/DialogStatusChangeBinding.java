/*
 * Binds the five required child views of the dialog_status_change layout to typed fields. inflate
 * inflates the layout, attaches it to the parent when asked, and passes the root to bind. bind
 * looks up each child by ID and builds the binding only if every one is found; otherwise it
 * throws, naming the first missing ID. The root must be a ConstraintLayout, since bind casts it.
 */
package unnamed;

import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DialogStatusChangeBinding implements ViewBinding {
    @NonNull
    public final Button btRedeemNow;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivStarIcon;

    @NonNull
    public final ImageView ivTopBanner;

    @NonNull
    public final TextView tvInfo;
    @NonNull
    private final ConstraintLayout rootView;

    private DialogStatusChangeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button btRedeemNow,
            @NonNull ImageView ivClose,
            @NonNull ImageView ivStarIcon,
            @NonNull ImageView ivTopBanner,
            @NonNull TextView tvInfo
    ) {
        this.rootView = rootView;
        this.btRedeemNow = btRedeemNow;
        this.ivClose = ivClose;
        this.ivStarIcon = ivStarIcon;
        this.ivTopBanner = ivTopBanner;
        this.tvInfo = tvInfo;
    }

    @NonNull
    public static DialogStatusChangeBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup fails it still holds that view's
        // ID for the error message below. The lookups stop at the first miss.
        int id = ResourceIds.btRedeemNow;
        @Nullable Button btRedeemNow = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btRedeemNow != null) {
            id = ResourceIds.ivClose;
            @Nullable ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose != null) {
                id = ResourceIds.ivStarIcon;
                @Nullable ImageView ivStarIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivStarIcon != null) {
                    id = ResourceIds.ivTopBanner;
                    @Nullable ImageView ivTopBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivTopBanner != null) {
                        id = ResourceIds.tvInfo;
                        @Nullable TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvInfo != null) {
                            // The cast throws ClassCastException if the root is not a
                            // ConstraintLayout.
                            return new DialogStatusChangeBinding((ConstraintLayout) rootView, btRedeemNow, ivClose, ivStarIcon, ivTopBanner, tvInfo);
                        }
                    }
                }
            }
        }
        String missId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missId));
    }

    @NonNull
    public static DialogStatusChangeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with attachToRoot false so the returned view is the layout root itself, which
        // bind needs. The parent is still used to build layout parameters.
        View root = inflater.inflate(LayoutIds3.dialog_status_change, parent, false);
        if (attachToParent) {
            // parent must be non-null here whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
