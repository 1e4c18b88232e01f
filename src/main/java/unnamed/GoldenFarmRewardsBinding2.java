/*
 * Data binding for the rewards screen that keeps the view pager's current page in step with the
 * view model's tab-selection live data. Each dirty bit marks one source of change: 1 for the live
 * data, 2 for a new view model and 4 for invalidateAll. executeBindings reads and clears these
 * bits under the lock. If any of the three is set, it re-registers the live data and moves the
 * pager to the selected tab.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import mm.cws.telenor.app.game.goldenfarm.rewards.GoldenFarmRewardsViewModel;

public class GoldenFarmRewardsBinding2 extends GoldenFarmRewardsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 4.
     */
    private long mDirtyFlags = -1;

    static {
        // These entries map layout ids to slots in the bindings array: slots 2 to 4 are the app
        // bar, toolbar and tab layout. Slots 0 and 1 are the coordinator and view pager, which the
        // private constructor casts.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.app_bar_layout, 2);
        sViewsWithIds.put(ResourceIds.toolbar, 3);
        sViewsWithIds.put(ResourceIds.tabLayout, 4);
    }

    public GoldenFarmRewardsBinding2(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private boolean onChangeModelLiveData(androidx.lifecycle.r liveData, int fieldId) {
        // Only field id 0 counts as a live data change; any other id is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 4 instead of OR-ing it in, which drops any pending bits before the
            // rebind.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeModelLiveData((androidx.lifecycle.r) object, fieldId);
    }

    @Override
    public void setViewModel(GoldenFarmRewardsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Observers are notified of the property change, and a rebind is then requested.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GoldenFarmRewardsViewModel viewModel = this.mViewModel;
        int selectedTab = 0;
        // 7 covers bits 1, 2 and 4, so any pending change reapplies the selection.
        long maskedFlags = dirtyFlags & 7;
        if (maskedFlags != 0) {
            androidx.lifecycle.r selectedTabLiveData;
            if (viewModel != null) {
                selectedTabLiveData = viewModel.getTabSelection();
            } else {
                selectedTabLiveData = null;
            }
            // Registration uses local field 0, the slot that onFieldChange listens to. A null view
            // model passes null here.
            updateLiveDataRegistration(0, selectedTabLiveData);
            // A null view model, a null live data or a null value unboxes to 0, which selects the
            // first page.
            selectedTab = ViewDataBinding.safeUnbox(selectedTabLiveData != null ? (Integer) selectedTabLiveData.e() : null);
        }
        if (maskedFlags != 0) {
            this.viewPager.setCurrentItem(selectedTab);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    private GoldenFarmRewardsBinding2(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppBarLayout) bindings[2], (CoordinatorLayout) bindings[0], (TabLayout) bindings[4], (MaterialToolbar) bindings[3], (ViewPager2) bindings[1]);
        this.coordinatorLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings applies the selected tab.
        invalidateAll();
    }
}
