/*
 * Binding for the seasonal winner screen. The static tables put a nested info-holder layout at
 * binding index 3 under slot 2 and five more views at indices 4 to 8, and the private constructor
 * casts each slot of the resulting array into a field. Data changes and holder changes set bits in
 * mDirtyFlags under the object lock. n then clears those bits and pushes the winner data, the top
 * text with its visibility, and the icon into views, but only for the bits that were set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.amar.library.ui.StickyScrollView;
import com.google.android.material.tabs.TabLayout;

import mm.cws.telenor.app.api.model.responsemodel.topia.TopiaSeasonalGradPrizeCommonData;
import mm.cws.telenor.app.api.model.responsemodel.topia.TopiaSeasonalWinnerData;
import mm.cws.telenor.app.widgets.TopiaToolbar;

public class TopiaSeasonalWinnerBinding extends SeasonalWinnerBindingBase {
    /**
     * Both tables are built once in the static block and shared by every instance.
     */
    private static final androidx.databinding.l.i sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout containerBottom;
    private final ConstraintLayout containerTop;
    private long mDirtyFlags;

    static {
        // Sized 9, matching the nine slots (0 to 8) that the private constructor reads.
        androidx.databinding.l.i includes = new androidx.databinding.l.i(9);
        sIncludes = includes;
        includes.a(2, new String[]{"layout_topia_info_holder"}, new int[]{3}, new int[]{LayoutIds.layout_topia_info_holder});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.topBar, 4);
        sparseIntArray.put(ResourceIds.stickyScrollView, 5);
        sparseIntArray.put(ResourceIds.tl_seasonal_winner_tabs, 6);
        sparseIntArray.put(ResourceIds.vp_winner_container, 7);
        sparseIntArray.put(ResourceIds.progressBar8, 8);
    }

    public TopiaSeasonalWinnerBinding(BindingComponent bindingComponent, View root) {
        // The array from F goes to the private constructor, which reads slots by fixed position.
        // Changing the tables above without matching those positions breaks the casts.
        this(bindingComponent, root, androidx.databinding.l.F(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void C() {
        // Resetting to 4 keeps only the icon bit, which n also treats as data-dirty through mask
        // 6, so the next n pass reapplies the icon, the text and the visibility.
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // Called after the lock is released, so the lock is never held while calling into the
        // nested binding.
        this.topiaInfoHolder.C();
        L();
    }

    @Override
    public boolean z() {
        synchronized (this) {
            // Pending when this binding has any dirty bit or the nested holder reports pending;
            // the holder is asked outside the lock.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.topiaInfoHolder.z()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean G(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled, matching the local field count of 1 passed in the
        // constructor; other ids report no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeHolder((TopiaInfoHolderBinding) object, fieldId);
    }

    @Override
    public void setData(TopiaSeasonalWinnerData topiaSeasonalWinnerData) {
        // Stored before the dirty bit is set, so an n pass that sees bit 2 also reads this data.
        this.winnerData = topiaSeasonalWinnerData;
        synchronized (this) {
            // Bit 2 marks new data, and the OR keeps any other pending bits.
            this.mDirtyFlags |= 2;
        }
        d(4);
        super.L();
    }

    private boolean onChangeHolder(TopiaInfoHolderBinding topiaInfoHolderBinding, int fieldId) {
        // Field 0 sets bit 1. That bit lies outside the masks 6 and 4 that n tests, so by itself
        // it makes z report pending and is cleared by the next n with no view update.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void n() {
        int stringVisibility;
        long dirtyFlags;
        // Copied and cleared in one locked step, so bits that setData sets during this pass stay
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TopiaSeasonalGradPrizeCommonData data = this.winnerData;
        int iconRes = 0;
        String topText = null;
        // Mask 6 covers bit 2 (new data) and bit 4 (reset). After setData alone the flags are 2,
        // so 2 & 6 = 2 refreshes the text, while 2 & 4 = 0 leaves the icon alone.
        long dataDirty = dirtyFlags & 6L;
        if (dataDirty != 0) {
            if (data != null) {
                topText = data.getTopText();
            }
            boolean stringNotNull = topText != null;
            if (dataDirty != 0) {
                dirtyFlags |= stringNotNull ? 16L : 8L;
            }
            // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the top text is hidden when data
            // is null or has no top text.
            stringVisibility = stringNotNull ? 0 : 8;
        } else {
            // Without a data bit this value is never used, because the apply step below checks the
            // same mask.
            stringVisibility = 0;
        }
        long iconDirty = dirtyFlags & 4;
        // Bit 4 comes only from C and from the initial -1, so the icon is applied on reset and not
        // on each data change.
        if (iconDirty != 0) {
            iconRes = DrawableResources.ic_seasonal_winner;
        }
        if ((dirtyFlags & 6L) != 0) {
            // The nested holder gets the same data object in the same step as the top text.
            this.topiaInfoHolder.setData(data);
            TextBinding.setText(this.tvTopText, topText);
            this.tvTopText.setVisibility(stringVisibility);
        }
        if (iconDirty != 0) {
            this.topiaInfoHolder.setIconResource(iconRes);
        }
        androidx.databinding.l.p(this.topiaInfoHolder);
    }

    private TopiaSeasonalWinnerBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TopiaInfoHolderBinding) bindings[3], (ProgressBar) bindings[8], (StickyScrollView) bindings[5], (TextView) bindings[1], (TabLayout) bindings[6], (TopiaToolbar) bindings[4], (ViewPager2) bindings[7]);
        // -1 sets every bit, but the C call at the end of this constructor replaces it with 4.
        this.mDirtyFlags = -1L;
        R(this.topiaInfoHolder);
        // Slots 0 and 2 are kept as private containers, and their tags, like the top text's, are
        // set to null.
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.containerTop = constraintLayout;
        constraintLayout.setTag(null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
        this.containerBottom = constraintLayout2;
        constraintLayout2.setTag(null);
        this.tvTopText.setTag(null);
        T(root);
        // Ends with C, so a new binding starts with the icon bit pending and the first n pass
        // fills the text, the visibility and the icon.
        C();
    }
}
