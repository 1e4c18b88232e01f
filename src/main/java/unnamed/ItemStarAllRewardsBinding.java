/*
 * inflate creates the row detached, attaches it only on request and resolves six child views by
 * id. setLoyaltyOffer writes three text views at once, which leaves nothing for
 * executePendingBindings to do.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import mm.cws.telenor.app.star.data.model.LoyaltyOffer;

/**
 * Binding for item_star_all_rewards: a reward's row. Written as a view binding (the build has no
 * data-binding mapper): the offer set on it fills the row's name, partner or amount and points.
 */
public class ItemStarAllRewardsBinding implements ViewBinding {
    private final View rootView;
    public final CardView cardView;
    public final ImageView ivFirst;
    public final ImageView ivSecond;
    private LoyaltyOffer offer;
    public final TextView tvSubtitle;
    public final TextView tvTitle;
    public final TextView tvPoints;

    protected ItemStarAllRewardsBinding(View root, ImageView ivFirst, ImageView ivSecond, CardView cardView, TextView tvTitle, TextView tvSubtitle, TextView tvPoints) {
        this.rootView = root;
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.cardView = cardView;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvPoints = tvPoints;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemStarAllRewardsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the row itself rather than the parent. addView then
        // attaches it when asked, and a null parent with attachToParent true throws.
        View root = inflater.inflate(LayoutIds3.item_star_all_rewards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Views are passed in constructor order: the two icons, the card, then title, subtitle and
        // points. findViewById yields null for an id the layout lacks.
        return new ItemStarAllRewardsBinding(root, root.findViewById(R.id.ivFirst), root.findViewById(R.id.ivSecond),
                root.findViewById(R.id.cardView), root.findViewById(R.id.tvTitle),
                root.findViewById(R.id.tvSubtitle), root.findViewById(R.id.tvPoints));
    }

    public LoyaltyOffer getLoyaltyOffer() {
        return offer;
    }

    /**
     * A null offer is still stored and clears all three texts, so getLoyaltyOffer returns null
     * afterwards.
     */
    public void setLoyaltyOffer(LoyaltyOffer loyaltyOffer) {
        offer = loyaltyOffer;
        tvTitle.setText(loyaltyOffer == null ? null : loyaltyOffer.getNameOrDetails());
        tvSubtitle.setText(loyaltyOffer == null ? null : loyaltyOffer.getPartnerOrAmountDetails());
        tvPoints.setText(loyaltyOffer == null ? null : loyaltyOffer.getOptInPointDetails());
    }

    /**
     * Left empty because the setter has already applied the text.
     */
    public void executePendingBindings() {
    }
}
