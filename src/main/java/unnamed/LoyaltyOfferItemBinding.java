/*
 * Binds a LoyaltyOffer to a card item: title, subtitle and points texts, a marker image loaded
 * from the offer's image URL, and a pin with a favourite or non-favourite icon. bindOffer stores
 * the offer and sets bit 1 in mDirtyFlags, and C() sets bit 2. n() clears the flags and redraws
 * every bound view when either bit was set. Nothing is observed, so only these two paths trigger
 * an update.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import mm.cws.telenor.app.data.model.ImageUrl;
import mm.cws.telenor.app.star.data.model.LoyaltyOffer;

public class LoyaltyOfferItemBinding extends ItemNearMapBinding {

    private static final androidx.databinding.l.i sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final CardView rootCard;

    static {
        // There are no included layouts. The rlUpgrade view is found by its id and placed in slot
        // 6 of the seven-slot view array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.rlUpgrade, 6);
    }

    public LoyaltyOfferItemBinding(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, androidx.databinding.l.F(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the root CardView; slots 1 to 6 go to the superclass, with slot 6 holding
     * rlUpgrade.
     */
    private LoyaltyOfferItemBinding(BindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (ImageView) objArr[3], (ImageView) objArr[1], (ConstraintLayout) objArr[6], (TextView) objArr[4], (TextView) objArr[2], (TextView) objArr[5]);
        this.mDirtyFlags = -1L;
        l(ImageBinder.class);
        this.ivMapPin.setTag(null);
        this.ivMapMarker.setTag(null);
        this.rootCard = (CardView) objArr[0];
        this.rootCard.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvPoints.setTag(null);
        T(view);
        C();
    }

    @Override // androidx.databinding.l
    public void C() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        L();
    }

    /**
     * n() registers no observed fields, so there is never a change to react to here.
     */
    @Override // androidx.databinding.l
    protected boolean G(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void bindOffer(LoyaltyOffer loyaltyOffer) {
        this.loyaltyOffer = loyaltyOffer;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        d(4);
        super.L();
    }

    @Override // androidx.databinding.l
    protected void n() {
        String str;
        ImageUrl imageUrl;
        Drawable drawable;
        boolean z;
        long j;
        String str2;
        String str3;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LoyaltyOffer loyaltyOffer = this.loyaltyOffer;
        // Bits 1 and 2 both fall inside mask 3, so a new offer or a full reset recomputes
        // everything. With a null offer, every text and the image URL are null and the pin gets
        // the non-favourite icon.
        long j3 = j & 3;
        if (j3 != 0) {
            if (loyaltyOffer != null) {
                str2 = loyaltyOffer.getNameOrDetails();
                ImageUrl offerImage = loyaltyOffer.getOfferImage();
                str3 = loyaltyOffer.getPartnerOrAmountDetails();
                z = loyaltyOffer.isFavorite();
                str = loyaltyOffer.getOptInPointDetails();
                imageUrl = offerImage;
            } else {
                str = null;
                z = false;
                str2 = null;
                imageUrl = null;
                str3 = null;
            }
            if (j3 != 0) {
                j |= z ? 8L : 4L;
            }
            // If isFavorite() is true this picks icon_mark_choice_fav_selected, and if false
            // icon_mark_choice_fav_not_selected; the drawable is resolved with the pin view's
            // context.
            drawable = ResourceUtil.getDrawable(this.ivMapPin.getContext(), z ? DrawableResources.icon_mark_choice_fav_selected : DrawableResources.icon_mark_choice_fav_not_selected);
        } else {
            str = null;
            imageUrl = null;
            drawable = null;
            str2 = null;
            str3 = null;
        }
        if ((j & 3) != 0) {
            DrawableBinding.setImageDrawable(this.ivMapPin, drawable);
            AnalyticsTracker.getInstance().loadImage(this.ivMapMarker, imageUrl, null, null, false, false, null);
            TextBinding.setText(this.tvTitle, str2);
            TextBinding.setText(this.tvSubtitle, str3);
            TextBinding.setText(this.tvPoints, str);
        }
    }

    /**
     * Pending only while this binding's own flags are set; there is no included binding to ask.
     */
    @Override // androidx.databinding.l
    public boolean z() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
