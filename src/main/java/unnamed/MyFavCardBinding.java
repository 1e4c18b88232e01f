/*
 * Binds a favorite-offer card layout whose root is a CardView. bind finds four children by id and
 * reuses the root as the card field, so card and getRoot are the same object.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

@SuppressWarnings("unused")
public final class MyFavCardBinding implements ViewBinding {
    @NonNull
    public final CardView card;
    @NonNull
    public final ImageView favIcon;
    @NonNull
    public final ImageView rewardLogo;
    /**
     * The same object as card.
     */
    @NonNull
    private final CardView rootView;
    @NonNull
    public final TextView offerText;
    @NonNull
    public final TextView offerDetailsText;

    /**
     * The parameter order differs from the field order. The first and fourth arguments are the
     * same CardView.
     */
    private MyFavCardBinding(@NonNull CardView rootView,
                             @NonNull ImageView favIconImageView,
                             @NonNull ImageView rewardLogoImageView,
                             @NonNull CardView cardView,
                             @NonNull TextView offerTextTextView,
                             @NonNull TextView offerDetailsTextTextView) {
        this.rootView = rootView;
        this.favIcon = favIconImageView;
        this.rewardLogo = rewardLogoImageView;
        this.card = cardView;
        this.offerText = offerTextTextView;
        this.offerDetailsText = offerDetailsTextTextView;
    }

    @NonNull
    public static MyFavCardBinding bind(@NonNull View rootView) {
        // Any missing child view leaves the block with its id set.
        int id;
        missingId:
        {
            id = ResourceIds.imgMyFav;
            ImageView favIconImageView = (ImageView) ViewBindings3.findChildViewById(rootView, id);
            if (favIconImageView == null) {
                break missingId;
            }

            id = ResourceIds.img_reward_logo;
            ImageView rewardLogoImageView = (ImageView) ViewBindings3.findChildViewById(rootView, id);
            if (rewardLogoImageView == null) {
                break missingId;
            }

            // The root is cast here, after the two image lookups. A root that is not a CardView
            // throws ClassCastException, not the missing-view error.
            CardView cardView = (CardView) rootView;

            id = ResourceIds.tvOffer;
            TextView offerTextTextView = (TextView) ViewBindings3.findChildViewById(rootView, id);
            if (offerTextTextView == null) {
                break missingId;
            }

            id = ResourceIds.tvOfferDetails;
            TextView offerDetailsTextTextView = (TextView) ViewBindings3.findChildViewById(rootView, id);
            if (offerDetailsTextTextView == null) {
                break missingId;
            }

            // cardView is passed twice, as the root and as the card field.
            return new MyFavCardBinding(cardView, favIconImageView, rewardLogoImageView,
                    cardView, offerTextTextView, offerDetailsTextTextView);
        }
        // Names the first missing id in the message. An id unknown to the resources makes
        // getResourceName throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same object as the public card field.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
