/*
 * Data binding that shows a LoyaltyOffer's partner image and name. In mDirtyFlags, bit 1 marks a
 * new offer and bit 2 marks invalidateAll. setOffer and invalidateAll set these bits and request a
 * rebind. executeBindings reads and clears the flags under the lock, and if either bit was set it
 * loads the partner image through the image binder and sets the name text.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mm.cws.telenor.app.data.model.ImageUrl;
import mm.cws.telenor.app.star.data.model.LoyaltyOffer;

public class LoyaltyOfferBinding extends LoyaltyOfferBindingBase {
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll sets the
     * value to 2.
     */
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public LoyaltyOfferBinding(BindingComponent bindingComponent, View root) {
        // mapBindings collects three views. The private constructor casts index 0 to the root
        // layout, 1 to the image and 2 to the name text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LoyaltyOfferBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView)bindings[1], (ConstraintLayout)bindings[0], (TextView)bindings[2]);
        // Requires the binding component to provide an ImageBinder, and construction fails without
        // one.
        this.ensureBindingComponentIsNotNull(ImageBinder.class);
        this.partnerImageView.setTag(null);
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing, so a pending offer bit is replaced; both bits lead to the
            // same full rebind.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setOffer(LoyaltyOffer newOffer) {
        this.loyaltyOffer = newOffer;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LoyaltyOffer offer = this.loyaltyOffer;
        String nameTextValue = null;
        ImageUrl partnerImageValue = null;
        // The mask 3 covers both bits. For example, flags 1 after setOffer and flags 2 after
        // invalidateAll both pass.
        long dirtyFlagsAny = dirtyFlags & 3L;
        if (dirtyFlagsAny != 0L && offer != null) {
            partnerImageValue = offer.getPartnerImage();
            nameTextValue = offer.getName();
        }
        if (dirtyFlagsAny != 0L) {
            // With a null offer, the image view and the name text are still bound, with null
            // values.
            AnalyticsTracker.getImageBinder().loadImage(this.partnerImageView, partnerImageValue, null, null, false, false, null);
            TextBinding.setText(this.nameText, nameTextValue);
        }

    }
}
