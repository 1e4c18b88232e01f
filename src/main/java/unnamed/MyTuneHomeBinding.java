/*
 * Data binding for a home screen layout with 26 view slots. The root NestedScrollView is made
 * invisible whenever the view model's hasData LiveData is not true. Three dirty bits drive
 * rebinding. 0x1 means the LiveData's value changed. 0x2 means a new view model was set. 0x4 means
 * a full invalidate. executeBindings takes and clears these bits, re-observes the current LiveData
 * and sets the scroll view's visibility.
 */
package unnamed;

import android.view.View;

public class MyTuneHomeBinding extends MyTuneHomeFragmentBinding {


    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view IDs to slots 1 to 25 of the bindings array. Slot 0 is read below as the root
     * NestedScrollView, which gives 26 slots in all.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(ResourceIds.searchView, 1);
        viewsWithIds.put(ResourceIds.llCards, 2);
        viewsWithIds.put(ResourceIds.groupBanner, 3);
        viewsWithIds.put(ResourceIds.cvMyFavorite, 4);
        viewsWithIds.put(ResourceIds.ivMyFavorite, 5);
        viewsWithIds.put(ResourceIds.tvMyFavorite, 6);
        viewsWithIds.put(ResourceIds.cvMyAccount, 7);
        viewsWithIds.put(ResourceIds.ivMyAccount, 8);
        viewsWithIds.put(ResourceIds.tvMyAccount, 9);
        viewsWithIds.put(ResourceIds.tvTopArtists, 10);
        viewsWithIds.put(ResourceIds.rvTopArtists, 11);
        viewsWithIds.put(ResourceIds.groupTopArtists, 12);
        viewsWithIds.put(ResourceIds.tvTopSongs, 13);
        viewsWithIds.put(ResourceIds.tvTopSongsViewMore, 14);
        viewsWithIds.put(ResourceIds.BarrierTopSongs, 15);
        viewsWithIds.put(ResourceIds.containerTopSongs, 16);
        viewsWithIds.put(ResourceIds.groupTopSongs, 17);
        viewsWithIds.put(ResourceIds.tvCategories, 18);
        viewsWithIds.put(ResourceIds.rvCategories, 19);
        viewsWithIds.put(ResourceIds.groupCategories, 20);
        viewsWithIds.put(ResourceIds.tvRecommendedSongs, 21);
        viewsWithIds.put(ResourceIds.tvRecommendedSongsViewMore, 22);
        viewsWithIds.put(ResourceIds.BarrierRecommendedSongs, 23);
        viewsWithIds.put(ResourceIds.containerRecommendedSongs, 24);
        viewsWithIds.put(ResourceIds.groupRecommendedSongs, 25);
    }

    public MyTuneHomeBinding(@androidx.annotation.NonNull BindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 26 passed here is the array size and must cover slots 0 to 25.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 26, includes, viewsWithIds));
    }
    private MyTuneHomeBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // The views below must follow the order of the superclass constructor's parameters. Each
        // array index must match the ID table above.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[23]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (androidx.fragment.app.FragmentContainerView) bindings[24]
            , (androidx.fragment.app.FragmentContainerView) bindings[16]
            , (mm.cws.telenor.app.utils.MaskedCardView) bindings[7]
            , (mm.cws.telenor.app.utils.MaskedCardView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (mm.cws.telenor.app.mytune.customview.MyTuneSearchView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (com.google.android.material.button.MaterialButton) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            );
        // The constructor ends with invalidateAll, which sets the full-invalidate bit and requests
        // a rebind, so the first pass applies the visibility.
        this.nestedScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during the rest
        // of this pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData liveData = null;
        int viewModelHasDataViewSearch = 0;
        mm.cws.telenor.app.mytune.home.MyTuneHomeViewModel viewModel = mViewModel;
        boolean androidxDatabindingCompatBoolUnboxViewModelHasDataGetValue = false;

        // 0x7 covers all three dirty bits, so any of them recomputes the visibility.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    liveData = viewModel.getHasData();
                }
                // Slot 0 is pointed at the current LiveData, or null when there is no view model.
                // After a view model is replaced, its LiveData's changes then reach onFieldChange
                // as field 0.
                updateLiveDataRegistration(0, liveData);


                if (liveData != null) {
                    // safeUnbox turns a null value into false. A LiveData with no value yet
                    // therefore hides the scroll view.
                    androidxDatabindingCompatBoolUnboxViewModelHasDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox((Boolean) liveData.getValue());
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingCompatBoolUnboxViewModelHasDataGetValue) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
            // hidden, but keeping its space, while there is no data
            if (!androidxDatabindingCompatBoolUnboxViewModelHasDataGetValue) {
                viewModelHasDataViewSearch = android.view.View.INVISIBLE;
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {

                // Example: hasData true leaves 0, which is View.VISIBLE. A false or missing value
                // gives View.INVISIBLE.
                this.nestedScrollView.setVisibility(viewModelHasDataViewSearch);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any pending bits are replaced by 0x4. This bit falls inside 0x7, so the next
                // executeBindings recomputes the visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // Any nonzero value counts as pending, including the all-ones starting value.
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the hasData LiveData registered in executeBindings. Other field
                // ids report no change.
                return onChangeLiveData((androidx.lifecycle.LiveData) observable, fieldId);
        }
        return false;
    }

    private boolean onChangeLiveData(androidx.lifecycle.LiveData LiveData, int fieldId) {
        // Only fieldId 0 is treated as a value change. It marks bit 0x1 and returns true to report
        // the change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable mm.cws.telenor.app.mytune.home.MyTuneHomeViewModel ViewModel) {
        // Bit 0x2 makes the next pass read hasData from the new model and re-register its
        // LiveData. A null model leaves the scroll view invisible.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    /**
     * Every bit starts set, so the binding counts as pending until the first executeBindings
     * clears them.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
