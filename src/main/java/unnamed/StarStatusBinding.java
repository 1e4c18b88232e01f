/*
 * Data binding for a star status screen. It fills the progress seek bar, star icon and point texts
 * from the view model's details, and shows or hides a group according to the enabled flag. The
 * setters set bits in mDirtyFlags under a lock and call L, and the details callback only sets its
 * bit. n later takes and clears the bits and updates just the views whose masks match. The bits
 * are 0x1 for details changed, 0x2 for enabled, 0x4 for view model and 0x8 for a full rebind,
 * which C sets.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

import mm.cws.telenor.app.star.data.model.ProgressBar;
import mm.cws.telenor.app.star.data.model.StarDetails;
import mm.cws.telenor.app.star.data.model.StarStatusDetails;
import mm.cws.telenor.app.star.viewModel.StarStatusViewModel;

public class StarStatusBinding extends StarStatusBindingBase {
    private static final androidx.databinding.l.i sIncludes = null;
    /**
     * Maps view ids that carry no binding expressions to their slots in the 15-entry view array;
     * slots 8 to 14 come from this table.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final RelativeLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.rlStarStatusBody, 8);
        sViewsWithIds.put(ResourceIds.guidelineverticalBegin, 9);
        sViewsWithIds.put(ResourceIds.guidelineverticalEnd, 10);
        sViewsWithIds.put(ResourceIds.tvLearnMore, 11);
        sViewsWithIds.put(ResourceIds.viewLineDetails, 12);
        sViewsWithIds.put(ResourceIds.tvLearMoreStarTier, 13);
        sViewsWithIds.put(ResourceIds.imgQues, 14);
    }

    public StarStatusBinding(BindingComponent bindingComponent, View view) {
        // 15 is the number of view slots; the private constructor reads indexes 0 to 14 from the
        // resulting array.
        this(bindingComponent, view, androidx.databinding.l.F(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    private boolean onLifecycleChanged(androidx.lifecycle.r owner, int n) {
        // Only field id 0 sets the details bit; any other id is ignored and reports no change.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
            return true;
        }
    }

    @Override
    public void C() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are dropped. This loses nothing because 0x8
            // lies in every mask that n tests, so every view is refreshed.
            mDirtyFlags = 8L;
        }
        L();
    }

    @Override
    protected boolean G(int objectId, Object observable, int fieldId) {
        // Object id 0 is the details object that n passes to V with id 0; other ids are not
        // handled.
        if (objectId == 0) {
            return onLifecycleChanged((androidx.lifecycle.r) observable, fieldId);
        }
        return false;
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            // Bit 0x2 lies only in mask 0xA, so a new enabled value refreshes the group's
            // visibility and leaves the star views untouched.
            mDirtyFlags |= 0x2L;
        }
        d(21);
        super.L();
    }

    @Override
    public void setViewModel(StarStatusViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 lies in mask 0xD, so a new view model rebinds every star view from its
            // details.
            mDirtyFlags |= 0x4L;
        }
        d(30);
        super.L();
    }

    @Override
    protected void n() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared in one locked step, so a setter that runs during the
            // update sets a bit that the next pass sees.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean enabled = this.enabled;
        StarStatusViewModel viewModel = this.viewModel;
        boolean isEnabled;
        boolean hasDetails = false;
        int starIcon = 0;
        String starLabel = null;
        String pointValidity = null;
        String pointBalanceSummary = null;
        int total = 0;
        int progress = 0;

        if ((dirtyFlags & 0xA) != 0L) {
            // isEnabled stays false unless bit 0x2 or 0x8 is set, and it is only used under that
            // same mask.
            isEnabled = androidx.databinding.l.Q(enabled);
        } else {
            isEnabled = false;
        }

        if ((dirtyFlags & 0xD) != 0L) {
            // With no view model, details is null but is still passed to V, and the star values
            // keep their defaults: icon 0, null texts and hasDetails false.
            androidx.lifecycle.r details = (viewModel != null) ? viewModel.getDetails() : null;
            V(0, details);

            StarStatusDetails starStatusDetails = (details != null) ? (StarStatusDetails) details.e() : null;
            hasDetails = starStatusDetails != null;

            StarDetails starDetails = null;
            if (starStatusDetails != null) {
                starIcon = starStatusDetails.getStarIcon();
                starDetails = starStatusDetails.getStarDetails();
            }

            String pointStatus = null;
            ProgressBar progressBar = null;
            if (starDetails != null) {
                progressBar = starDetails.getProgressBar();
                starLabel = starDetails.getStarLabel();
                pointValidity = starDetails.getPointValidity();
                pointStatus = starDetails.getPointStatus();
                pointBalanceSummary = starDetails.getPointBalanceSummary();
            }

            Integer totalInt = null;
            Integer progressInt = null;
            if (progressBar != null) {
                totalInt = progressBar.getTotal();
                progressInt = progressBar.getProgress();
            }

            // Example: a progress bar with total 100 and progress 40 sets the seek bar's max to
            // 100 and its progress to 40. Without a progress bar, both values come from P given
            // null.
            total = androidx.databinding.l.P(totalInt);
            progress = androidx.databinding.l.P(progressInt);

            if ((dirtyFlags & 0xD) != 0L) {
                starProgress.setMax(total);
                SeekBarBindings.setProgress(starProgress, progress);

                AnalyticsTracker.getImageBinder().setImageResource(imgStar, starIcon);
                TextBinding.setText(tvStarLabel, starLabel);
                // The star label is shown only when details exist.
                AnalyticsTracker.getImageBinder().setVisible(tvStarLabel, hasDetails);
                TextBinding.setText(tvPointBalance, pointBalanceSummary);
                TextBinding.setText(tvPointValidity, pointValidity);
                TextBinding.setText(tvPointStatus, pointStatus);
            }
        }

        if ((dirtyFlags & 0x8L) != 0L) {
            // The seek bar is disabled only on a full rebind; other passes leave its enabled state
            // as it is.
            starProgress.setEnabled(false);
        }
        if ((dirtyFlags & 0xA) != 0L) {
            AnalyticsTracker.getImageBinder().setVisible(group, isEnabled);
        }
    }

    @Override
    public boolean z() {
        synchronized (this) {
            // Reports whether any update is still pending.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    private StarStatusBinding(BindingComponent bindingComponent, View view, Object[] array) {
        super(bindingComponent, view, 1, (AppCompatSeekBar) array[3], (Group) array[6], (Guideline) array[9], (Guideline) array[10], (ImageView) array[14], (ImageView) array[1], (ConstraintLayout) array[8], (TextView) array[13], (MaterialButton) array[11], (TextView) array[7], (TextView) array[2], (TextView) array[4], (TextView) array[5], (View) array[12]);
        // Every bit is set at first; the C call below replaces them with 0x8 and requests the
        // first update.
        mDirtyFlags = -1L;
        l(ImageBinder.class);
        starProgress.setTag(null);
        group.setTag(null);
        imgStar.setTag(null);
        // Slot 0 holds the root layout.
        RelativeLayout relativeLayout = (RelativeLayout) array[0];
        rootLayout = relativeLayout;
        rootLayout.setTag(null);
        tvStarLabel.setTag(null);
        tvPointBalance.setTag(null);
        tvPointValidity.setTag(null);
        tvPointStatus.setTag(null);
        T(view);
        C();
    }
}
