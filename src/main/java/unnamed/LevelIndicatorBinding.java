/*
 * Binds three boolean flags to three pairs of active and inactive images and shows one image from
 * each pair. Each setter stores its flag, sets one dirty bit (second 1, third 2, first 4),
 * notifies its property and requests a rebind; invalidateAll sets bit 8. executeBindings takes and
 * clears the bits under the lock. For each pair whose own bit or bit 8 is set, it computes VISIBLE
 * (0) or GONE (8) for both images and applies them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class LevelIndicatorBinding extends BaseLevelIndicatorBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        // No included layouts; the four mapped ids fill slots 7 to 10 of the eleven-slot array.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.iv_bg, 7);
        sViewsWithIds.put(ResourceIds.iv_lv_1, 8);
        sViewsWithIds.put(ResourceIds.iv_lv_2, 9);
        sViewsWithIds.put(ResourceIds.iv_lv_3, 10);
    }

    public LevelIndicatorBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of every mask tested in executeBindings (9, 10 and 12), so an
            // invalidation refreshes all three pairs.
            this.mDirtyFlags = 8L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so field changes never schedule
        // a rebind.
        return false;
    }

    @Override
    public void setFirstActive(boolean firstActive) {
        this.firstActive = firstActive;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        notifyPropertyChanged(12);
        // The rebind is requested, not run here; views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public void setSecondActive(boolean secondActive) {
        this.secondActive = secondActive;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setThirdActive(boolean thirdActive) {
        this.thirdActive = thirdActive;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Values are read after the bits were cleared; a setter called meanwhile sets its bit
        // again and is picked up on the next pass.
        boolean secondActive = this.secondActive;
        boolean thirdActive = this.thirdActive;
        boolean firstActive = this.firstActive;
        int gone = 8;
        int firstActiveVisibility = 0;
        // Mask 9 is bit 1 (secondActive changed) plus bit 8 (full invalidation).
        long secondDirty = dirtyFlags & 9L;
        int secondInactiveVisibility;
        int secondActiveVisibility;
        if (secondDirty != 0L) {
            if (secondDirty != 0L) {
                dirtyFlags |= secondActive ? 128L : 64L;
            }
            // secondActive true gives inactive 8 (GONE) and active 0 (VISIBLE); false gives the
            // reverse.
            secondInactiveVisibility = secondActive ? 8 : 0;
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= !secondActive ? 512L : 256L;
            }
            secondActiveVisibility = !secondActive ? 8 : 0;
        } else {
            // These defaults are never applied, because the apply step below is guarded by the
            // same mask.
            secondActiveVisibility = 0;
            secondInactiveVisibility = 0;
        }

        // Mask 10 is bit 2 (thirdActive changed) plus bit 8.
        long thirdDirty = dirtyFlags & 10L;
        int thirdInactiveVisibility;
        int thirdActiveVisibility;
        if (thirdDirty != 0L) {
            if (thirdDirty != 0L) {
                dirtyFlags |= thirdActive ? 2048L : 1024L;
            }
            thirdInactiveVisibility = thirdActive ? 8 : 0;
            if ((dirtyFlags & 10L) != 0L) {
                dirtyFlags |= !thirdActive ? 32768L : 16384L;
            }
            thirdActiveVisibility = !thirdActive ? 8 : 0;
        } else {
            thirdActiveVisibility = 0;
            thirdInactiveVisibility = 0;
        }

        // Mask 12 is bit 4 (firstActive changed) plus bit 8; firstActiveVisibility starts at 0 and
        // is only recomputed inside this branch.
        long firstDirty = dirtyFlags & 12L;
        int firstInactiveVisibility;
        if (firstDirty != 0L) {
            if (firstDirty != 0L) {
                dirtyFlags |= firstActive ? 32L : 16L;
            }
            firstInactiveVisibility = firstActive ? 8 : 0;
            if ((dirtyFlags & 12L) != 0L) {
                dirtyFlags |= !firstActive ? 8192L : 4096L;
            }
            // Uses the local gone value 8, giving the same result as the literal ternaries used
            // for the other pairs.
            firstActiveVisibility = firstActive ? 0 : gone;
        } else {
            firstInactiveVisibility = 0;
        }

        // Pairs are applied in the order second, first, third, each only when its mask matched;
        // untouched pairs keep their current visibility.
        if ((9L & dirtyFlags) != 0L) {
            ivSecondInactive.setVisibility(secondInactiveVisibility);
            ivSecondActive.setVisibility(secondActiveVisibility);
        }

        if ((dirtyFlags & 12L) != 0L) {
            ivFirstActive.setVisibility(firstActiveVisibility);
            ivFirstInactive.setVisibility(firstInactiveVisibility);
        }

        if ((dirtyFlags & 10L) != 0L) {
            ivThirdActive.setVisibility(thirdActiveVisibility);
            ivThirdInactive.setVisibility(thirdInactiveVisibility);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    private LevelIndicatorBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the base constructor's parameters: slots 1 to 6 are tagged
        // images and 7 to 10 are the id-mapped ones.
        super(bindingComponent, root, 0, (ImageView)bindings[1], (ImageView)bindings[7], (ImageView)bindings[8], (ImageView)bindings[5], (ImageView)bindings[2], (ImageView)bindings[9], (ImageView)bindings[4], (ImageView)bindings[10], (ImageView)bindings[6], (ImageView)bindings[3]);
        // -1 marks every bit dirty until invalidateAll narrows the flags to 8, so the first pass
        // sets all six images.
        this.mDirtyFlags = -1L;
        this.ivSecondInactive.setTag((Object)null);
        this.ivFirstActive.setTag((Object)null);
        this.ivFirstInactive.setTag((Object)null);
        this.ivSecondActive.setTag((Object)null);
        this.ivThirdActive.setTag((Object)null);
        this.ivThirdInactive.setTag((Object)null);
        // The root ConstraintLayout is kept only in this subclass and has its tag cleared like the
        // other bound views.
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
