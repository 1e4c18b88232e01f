/*
 * Binds a StarViewModel's rewards categories to a screen holding a RecyclerView and an included
 * empty-view layout. Setters and observed changes set bits in mDirtyFlags, and n() clears them and
 * updates the views. n() observes the categories as id 0, shows the empty view only for a known
 * empty list, and passes the opposite flag for the recycler. The included binding is reset, given
 * the lifecycle owner, and checked for pending work together with this one.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mm.cws.telenor.app.star.viewModel.StarViewModel;

public class FragmentStarBinding extends StarBinding {

    private static final androidx.databinding.l.i sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final EmptyViewBinding emptyViewBinding;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = new androidx.databinding.l.i(3);
        // The included layout_empty_view is placed in slot 2 of the view array that the
        // constructor reads.
        sIncludes.a(0, new String[]{"layout_empty_view"}, new int[]{2}, new int[]{LayoutIds.layout_empty_view});
        sViewsWithIds = null;
    }

    public FragmentStarBinding(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, androidx.databinding.l.F(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    /**
     * objArr is read by slot: 0 is the root ConstraintLayout, 1 the RecyclerView and 2 the
     * included EmptyViewBinding.
     */
    private FragmentStarBinding(BindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 1, (RecyclerView) objArr[1]);
        this.mDirtyFlags = -1L;
        l(ImageBinder.class);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.emptyViewBinding = (EmptyViewBinding) objArr[2];
        R(this.emptyViewBinding);
        this.recyclerView.setTag(null);
        T(view);
        C();
    }

    /**
     * Only field id 0, the categories observed in n(), marks bit 1 dirty; any other id reports no
     * change.
     */
    private boolean onChangeListLiveData(androidx.lifecycle.r rVar, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets only bit 4, the bit that sets the empty-view message, and resets the included binding
     * too. n() still re-reads the categories because its mask of 7 includes bit 4.
     */
    @Override // androidx.databinding.l
    public void C() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.emptyViewBinding.C();
        L();
    }

    @Override // androidx.databinding.l
    protected boolean G(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeListLiveData((androidx.lifecycle.r) obj, i2);
    }

    @Override // androidx.databinding.l
    public void S(LifecycleOwner lifecycleOwner) {
        super.S(lifecycleOwner);
        this.emptyViewBinding.S(lifecycleOwner);
    }

    /**
     * Bit 2 records the new view model so that the next n() re-reads its categories.
     */
    @Override
    public void setViewModel(StarViewModel starViewModel) {
        this.viewModel = starViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        d(30);
        super.L();
    }

    /**
     * Worked cases: a non-null empty list gives z2 true and z false. A non-empty list, a null
     * value or a null view model gives z2 false and z true, so the recycler is chosen unless the
     * list is known to be empty.
     */
    @Override // androidx.databinding.l
    protected void n() {
        long j;
        ArrayList arrayList;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StarViewModel starViewModel = this.viewModel;
        boolean z = false;
        long j3 = 7 & j;
        boolean z2 = false;
        if (j3 != 0) {
            androidx.lifecycle.r rewardsCategories = starViewModel != null ? starViewModel.getRewardsCategories() : null;
            V(0, rewardsCategories);
            if (rewardsCategories != null && (arrayList = (ArrayList) rewardsCategories.e()) != null) {
                z2 = arrayList.isEmpty();
            }
            if (!z2) {
                z = true;
            }
        }
        // The no_data_found message is set only when bit 4 is pending, which C() sets.
        if ((j & 4) != 0) {
            this.emptyViewBinding.setMessage(getRoot().getResources().getString(StringRes.no_data_found));
        }
        if (j3 != 0) {
            AnalyticsTracker.getInstance().setVisible(this.emptyViewBinding.getRoot(), z2);
            AnalyticsTracker.getInstance().setRecyclerVisible(this.recyclerView, z);
        }
        androidx.databinding.l.p(this.emptyViewBinding);
    }

    /**
     * Reports pending work if this binding has flags set; otherwise it defers to the included
     * binding.
     */
    @Override // androidx.databinding.l
    public boolean z() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.emptyViewBinding.z();
    }
}
