/*
 * Data binding for the hot-deals screen. It hands a NestedScrollView root, a star-status container
 * with an included star-status layout, and the deals list, pager, tabs and card fragment container
 * to its base class. Pending work is tracked in mDirtyFlags: bit 1 marks a change reported by the
 * included binding, and bit 2 marks a full invalidation. executeBindings takes and clears the
 * flags, marks the included binding active after an invalidation, and always has the included
 * binding run its own bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public class HotDealsBinding extends BaseHotDealsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // Eight binding slots; slot 1, the star-status container, includes
        // layout_telenor_star_status, whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"layout_telenor_star_status"}, new int[]{2}, new int[]{LayoutIds3.layout_telenor_star_status});
        // Maps view ids to slots 3 to 7 for mapBindings, matching the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.tvHotDeals, 3);
        sViewsWithIds.put(ResourceIds.rvHotDeals, 4);
        sViewsWithIds.put(ResourceIds.viewPager, 5);
        sViewsWithIds.put(ResourceIds.tabLayout, 6);
        sViewsWithIds.put(ResourceIds.fragmentCards, 7);
    }

    public HotDealsBinding(BindingComponent bindingComponent, View root) {
        // mapBindings walks the root and returns the eight-slot array that the private constructor
        // unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only bit 2; the included binding is invalidated too
            // so its own state is rebound in full.
            this.mDirtyFlags = 2L;
        }

        layoutTelenorStarStatus.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included star-status binding, is observed, matching the field
        // count of 1 given to the base constructor.
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onStarStatusChanged((LayoutTelenorStarStatusBinding)object, fieldId);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Bit 2 comes only from invalidateAll, so the included binding is marked active on a full
        // rebind and not on a bit-1 change.
        if ((dirtyFlags & 2L) != 0L) {
            layoutTelenorStarStatus.setActive(true);
        }

        // Runs whatever the flags are, so pending changes inside the included layout are applied
        // in the same pass.
        ViewDataBinding.executeBindingsOn(layoutTelenorStarStatus);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included layout counts too, even when this binding's own flags are
        // clear.
        return layoutTelenorStarStatus.hasPendingBindings();
    }

    private boolean onStarStatusChanged(LayoutTelenorStarStatusBinding binding, int fieldId) {
        // Only field id 0 of the included binding sets bit 1 and returns true; any other field id
        // is ignored.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    private HotDealsBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ConstraintLayout)bindings[1], (FragmentContainerView)bindings[7], (LayoutTelenorStarStatusBinding)bindings[2], (NestedScrollView)bindings[0], (RecyclerView)bindings[4], (TabLayout)bindings[6], (TextView)bindings[3], (ViewPager2)bindings[5]);
        // -1 marks every bit dirty until invalidateAll below narrows the flags to 2.
        this.mDirtyFlags = -1L;
        this.starStatusContainer.setTag((Object)null);
        // Registers the included binding as a child of this one before the first invalidateAll.
        this.setContainedBinding(this.layoutTelenorStarStatus);
        this.scrollView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
