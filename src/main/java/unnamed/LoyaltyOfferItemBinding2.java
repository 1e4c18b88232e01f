/*
 * Binds one LoyaltyOffer to a card view holding two images and three text views. mDirtyFlags,
 * guarded by this object's lock, records pending work. C requests a full rebind, setLoyaltyOffer
 * marks a new offer, and z reports whether anything is pending. n takes and clears the flags, then
 * copies the offer's values into the five bound views.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import mm.cws.telenor.app.data.model.ImageUrl;
import mm.cws.telenor.app.star.data.model.LoyaltyOffer;

public  class LoyaltyOfferItemBinding2 extends ItemStarAllRewardsBinding {

    private static final androidx.databinding.l.i sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 means a new offer and 0x2 a full rebind; the all-ones start value is replaced by 0x2
     * when the constructor calls C.
     */
    private long mDirtyFlags = -1;

    public LoyaltyOfferItemBinding2(final BindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, androidx.databinding.l.F(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LoyaltyOfferItemBinding2(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (CardView) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        l(ImageBinder.class);
        this.ivFirst.setTag(null);
        this.ivSecond.setTag(null);
        this.cardView.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvPoints.setTag(null);
        T(root);
        C();
    }

    @Override
    public void C() {
        synchronized (this) {
            // Assigned, not OR-ed, so a pending 0x1 is dropped; nothing is lost because n handles
            // 0x1 and 0x2 alike through the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        L();
    }

    @Override
    public boolean z() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean G(int id, Object variable, int fieldId) {
        // Reports no change for any id, so only C and setLoyaltyOffer set dirty bits.
        return false;
    }

    @Override
    public void setLoyaltyOffer(LoyaltyOffer loyaltyOffer) {
        this.loyaltyOffer = loyaltyOffer;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        d(4);
        super.L();
    }

    @Override
    protected void n() {
        long dirtyFlags = 0;
        Drawable favoriteDrawable = null;
        boolean loyaltyOfferIsFavorite = false;
        ImageUrl loyaltyOfferPartnerImage = null;
        String loyaltyOfferNameOrDetails1 = null;
        String loyaltyOfferPartnerOrAmountDetails1 = null;
        String loyaltyOfferOptInPointDetails1 = null;
        // Taking and clearing the flags in one locked step means a bit set while the views are
        // being updated stays for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        LoyaltyOffer loyaltyOffer = this.loyaltyOffer;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null offer all values stay null and favorite stays false, so the texts and
            // the partner image get null and ivFirst gets the not-selected icon.
            if (loyaltyOffer != null) {
                loyaltyOfferPartnerImage = loyaltyOffer.getPartnerImage();
                loyaltyOfferNameOrDetails1 = loyaltyOffer.getNameOrDetails();
                loyaltyOfferPartnerOrAmountDetails1 = loyaltyOffer.getPartnerOrAmountDetails();
                loyaltyOfferIsFavorite = loyaltyOffer.isFavorite();
                loyaltyOfferOptInPointDetails1 = loyaltyOffer.getOptInPointDetails();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (loyaltyOfferIsFavorite) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // True picks icon_mark_choice_fav_selected and false picks
            // icon_mark_choice_fav_not_selected; the id goes to om.b with ivFirst's context.
            int loyaltyOfferIsFavoriteViewIdIconMarkChoiceFavSelectedViewIdIconMarkChoiceFavNotSelected = loyaltyOfferIsFavorite ? DrawableResources.icon_mark_choice_fav_selected : DrawableResources.icon_mark_choice_fav_not_selected;
            favoriteDrawable = om.b(ivFirst.getContext(), loyaltyOfferIsFavoriteViewIdIconMarkChoiceFavSelectedViewIdIconMarkChoiceFavNotSelected);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            l34.a(this.ivFirst, favoriteDrawable);
            AnalyticsTracker.getImageBinder().loadImage(this.ivSecond, loyaltyOfferPartnerImage, om.b(this.ivSecond.getContext(), DrawableResources.bg_default_white), null, false,false,null);
            // The title takes the partner-or-amount details and the subtitle takes the
            // name-or-details.
            yr8.b(this.tvTitle, loyaltyOfferPartnerOrAmountDetails1);
            yr8.b(this.tvSubtitle, loyaltyOfferNameOrDetails1);
            yr8.b(this.tvPoints, loyaltyOfferOptInPointDetails1);
        }
    }

}
