/*
 * Binds a BuyPackDataAttribute's title and message into the two text views of a dialog layout that
 * also holds a dismiss image and a switch-plan button. A dirty-flag word, guarded by synchronizing
 * on this binding, records that a rebind is needed. invalidateAll sets a flag and requests a
 * rebind, and executeBindings later takes and clears the flags and writes the text.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mm.cws.telenor.app.mvp.model.shop.BuyPackDataAttribute;

public class BuyPackDialogBinding extends BuyPackDialogBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views that carry only an id get fixed slots in the bindings array. Slots 3 and 4 are the
        // ones the private constructor casts to the dismiss image and the switch-plan button.
        sparseIntArray.put(ResourceIds.imgDismissDialog, 3);
        sparseIntArray.put(ResourceIds.btnSwitchPlan, 4);
    }

    public BuyPackDialogBinding(DataBindingComponent dataBindingComponent, View root) {
        // mapBindings returns an array of five views, which the private constructor reads by fixed
        // index, so slot numbers here must match the casts there.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BuyPackDialogBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, (Button) bindings[4], (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        // Starting with every bit set makes the binding count as pending from construction;
        // invalidateAll then narrows the flags to the one bit it uses.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Only the bit with value 2 is set. Because executeBindings tests the mask 3, this
            // alone rewrites both texts on the next pass.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside the data object never
        // trigger a rebind by themselves.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        String message;
        String title;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are taken and cleared inside the lock, so an invalidation that arrives while
            // the views are being updated sets new flags and causes another pass instead of being
            // lost.
            this.mDirtyFlags = 0L;
        }
        BuyPackDataAttribute data = this.buyPackData;
        // For example, after invalidateAll the flags are 2, 2 & 3 is 2, and dataChanged becomes 1.
        int dataChanged = ((dirtyFlags & 3) > 0L ? 1 : ((dirtyFlags & 3) == 0L ? 0 : -1));
        // A null data object leaves both strings null, and those nulls are still written to the
        // views when a flag is set.
        if (dataChanged != 0 && data != null) {
            message = data.getMessage();
            title = data.getTitle();
        } else {
            message = null;
            title = null;
        }
        if (dataChanged != 0) {
            ViewBindings.setTextOrHide(this.messageText, message);
            TextBinding.setText(this.titleText, title);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = true;
            // Any bit still set means a rebind is outstanding.
            if (this.mDirtyFlags == 0) {
                z = false;
            }
            return z;
        }
    }
}
