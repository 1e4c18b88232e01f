/*
 * Data binding for a rewards-attribute card. setAttribute stores an AllRewardsAttribute, marks it
 * dirty and requests a rebind; executeBindings later copies the attribute's image, details and
 * name into the icon and the two text views. A bit mask guarded by synchronized(this) records what
 * changed: 0x1 for the attribute and 0x2 for invalidateAll. The constructor maps the layout into
 * five slots and ends with invalidateAll, so the first pass binds everything.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import mm.cws.telenor.app.api.model.responsemodel.AllRewardsAttribute;
import mm.cws.telenor.app.data.model.ImageUrl;

public class RewardsAttributeBinding extends AbstractRewardsAttributeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final CardView mboundView0;

    /**
     * Starts at -1 (all bits set), so the binding counts as pending until the first
     * executeBindings clears the flags.
     */
    private long mDirtyFlags = -1;


    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Puts the guideline in slot 4 of the five-slot array that mapBindings fills; the
        // constructor reads it back as bindings[4].
        sViewsWithIds.put(ResourceIds.guideLineIcon, 4);
    }

    // Constructor
    public RewardsAttributeBinding(
            final BindingComponent bindingComponent,
            final View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RewardsAttributeBinding(
            final BindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        super(bindingComponent, root, 0
                , (Guideline) bindings[4]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        ensureBindingComponentIsNotNull(
                ImageBinder.class
        );

        this.icon.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.detailsText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    //--------------------------------------------------------
    // Base binding Methods
    //--------------------------------------------------------
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of or-ing is enough, because 0x2 alone passes the 0x3 mask in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId
    ) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void setAttribute(final AllRewardsAttribute attribute) {
        this.attribute = attribute;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified before the rebind is scheduled; the views change only when
        // executeBindings runs.
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and zeroed under one lock, so a setAttribute call that arrives
            // during binding sets fresh bits and is bound on the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        final AllRewardsAttribute attribute = this.attribute;
        ImageUrl attributeImage = null;
        String attributeDetails = null;
        String attributeName = null;


        // With a null attribute the three values stay null, and the views are still passed those
        // nulls instead of being skipped.
        if (((dirtyFlags & 0x3)) != 0) {
            if (attribute != null) {
                attributeImage = attribute.getImage();
                attributeDetails = attribute.getDetails();
                attributeName = attribute.getName();
            }
        }
        if (((dirtyFlags & 0x3)) != 0) {
            // Loads the attribute image, falling back to the star drawable.
            AnalyticsTracker.getImageBinder().loadImage(this.icon, attributeImage,
                    ResourceUtil.getDrawable(
                            icon.getContext(), DrawableIds.gift_history_star_game), null, false, false, null);
            TextBinding.setText(
                    this.detailsText, attributeDetails);
            TextBinding.setText(
                    this.nameText, attributeName);
        }
    }

}
