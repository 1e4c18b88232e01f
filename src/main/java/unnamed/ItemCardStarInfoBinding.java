/*
 * Wraps the star-points card from item_card_star_info. Its info button, background, star icon,
 * status text and total-points text become public fields that the adapter sets directly. inflate
 * creates the card under its parent's layout params and delegates to bind. bind resolves the five
 * child ids in order and builds the binding only when all of them exist. A missing child shows up
 * as a NullPointerException carrying the resource name, never as a null field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for item_card_star_info: the star-points card (StarInfoAdapter). */
public final class ItemCardStarInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView btnInfo;
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final ImageView ivPointStar;
    @NonNull
    public final TextView tvStarStatus;
    @NonNull
    public final TextView tvTotalPoints;

    private ItemCardStarInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnInfo,
            @NonNull ImageView ivBackground, @NonNull ImageView ivPointStar,
            @NonNull TextView tvStarStatus, @NonNull TextView tvTotalPoints) {
        this.rootView = rootView;
        this.btnInfo = btnInfo;
        this.ivBackground = ivBackground;
        this.ivPointStar = ivPointStar;
        this.tvStarStatus = tvStarStatus;
        this.tvTotalPoints = tvTotalPoints;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardStarInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching, though parent still gives the layout
        // params. attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_card_star_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardStarInfoBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives every lookup one shared exit. A break leaves id set to the
        // child that was not found, and control falls through to the throw.
        missingId: {
            id = R.id.btnInfo;
            ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
            if (btnInfo == null) break missingId;
            id = R.id.ivBackground;
            ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) break missingId;
            id = R.id.ivPointStar;
            ImageView ivPointStar = ViewBindings.findChildViewById(rootView, id);
            if (ivPointStar == null) break missingId;
            id = R.id.tvStarStatus;
            TextView tvStarStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStarStatus == null) break missingId;
            id = R.id.tvTotalPoints;
            TextView tvTotalPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPoints == null) break missingId;
            // All five children were found. The cast needs item_card_star_info's root to be a
            // ConstraintLayout, else ClassCastException.
            return new ItemCardStarInfoBinding((ConstraintLayout) rootView, btnInfo, ivBackground,
                    ivPointStar, tvStarStatus, tvTotalPoints);
        }
        // getResourceName turns the numeric id into its package:type/name form, for example ending
        // in id/tvStarStatus, so the message tells which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
