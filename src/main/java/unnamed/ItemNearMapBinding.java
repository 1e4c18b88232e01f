/*
 * Abstract binding for the near-me map item layout. It holds the layout's image views, text views,
 * root layout and the offer last set, and its static inflate helpers cast their result to this
 * type. Subclasses supply bindOffer.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import mm.cws.telenor.app.star.data.model.LoyaltyOffer;

public abstract class ItemNearMapBinding extends androidx.databinding.l {
    public final ImageView ivMapMarker;
    public final ImageView ivMapPin;
    /**
     * Protected, so subclasses can read it; nothing in this class assigns it.
     */
    protected LoyaltyOffer mOffer;
    public final ConstraintLayout rootLayout;
    public final TextView tvPoints;
    public final TextView tvSubtitle;
    public final TextView tvTitle;

    public abstract void bindOffer(LoyaltyOffer offer);

    /**
     * Parameter order differs from field order (pin before marker), so callers must pass views in
     * this order.
     */
    protected ItemNearMapBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivMapPin, ImageView ivMapMarker, ConstraintLayout rootLayout, TextView tvTitle, TextView tvSubtitle, TextView tvPoints) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMapPin = ivMapPin;
        this.ivMapMarker = ivMapMarker;
        this.rootLayout = rootLayout;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvPoints = tvPoints;
    }

    public static ItemNearMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.e.d());
    }

    public static ItemNearMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id is fixed to item_near_me_map, and the cast throws ClassCastException if
        // the returned object is not this type.
        return (ItemNearMapBinding) androidx.databinding.l.B(inflater, LayoutIds.item_near_me_map, root, attachToRoot, component);
    }
}
