package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mm.cws.telenor.app.star.data.model.LoyaltyOffer;

/**
 * Binding for one reward card. Subclasses implement setLoyaltyOffer to fill the views.
 */
public abstract class ItemStarAllRewardsBinding extends ViewDataBinding {
    public final CardView cardView;
    public final ImageView ivFirst;
    public final ImageView ivSecond;
    protected LoyaltyOffer loyaltyOffer;
    public final TextView tvSubtitle;
    public final TextView tvTitle;
    public final TextView tvPoints;

    /**
     * The parameter order differs from the field order. Callers must pass the views in exactly
     * this order.
     */
    protected ItemStarAllRewardsBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivFirst, ImageView ivSecond, CardView cardView, TextView tvTitle, TextView tvSubtitle, TextView tvPoints) {
        super(bindingComponent, root, localFieldCount);
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.cardView = cardView;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvPoints = tvPoints;
    }

    public static ItemStarAllRewardsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ItemStarAllRewardsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // The cast assumes item_star_all_rewards inflates to this binding type.
        return (ItemStarAllRewardsBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds3.item_star_all_rewards, parent, attachToParent, bindingComponent);
    }

    public abstract void setLoyaltyOffer(LoyaltyOffer loyaltyOffer);
}
