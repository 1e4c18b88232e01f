/*
 * Renders a BalanceInfo and a progress value onto an icon, a progress bar, a detail view and two
 * labels. Setters store the value, mark a dirty bit and request a rebind. executeBindings later
 * snapshots and clears the bits under the object lock and updates only the views whose inputs
 * changed. Bit 1 marks progress and bit 2 marks info; bit 4, set by invalidateAll, forces both.
 * Higher bits only record which way a null check went during one pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mm.cws.telenor.app.mvp.model.fnf.BalanceInfo;

public class BalanceInfoBinding extends BaseBinding {
    private long mDirtyFlags;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public BalanceInfoBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing still covers everything, because bit 4 lies inside both
            // the progress mask 5 and the info mask 6.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only the setters or invalidateAll schedule work.
        return false;
    }

    @Override
    public void setInfo(BalanceInfo info) {
        this.info = info;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        // Observers are told of the property by its generated id before the rebind is queued.
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setProgress(Integer progress) {
        this.progress = progress;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and resetting under one lock means a setter racing with this pass sets a
            // fresh bit and requests its own rebind, so its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Integer progressValue = this.progress;
        BalanceInfo balanceInfo = this.info;
        // Progress only feeds the icon. safeUnbox turns a null Integer into 0.
        int imageValue = (dirtyFlags & 5L) != 0L ? ViewDataBinding.safeUnbox(progressValue) : 0;
        boolean hideDetail = true;
        long infoDirty = dirtyFlags & 6L;
        String remainingAmountLabel;
        String totalAmountLabel;
        Double totalAmount;
        Double remainingAmount;
        boolean remainingLabelMissing;
        boolean hasRemainingLabel;
        boolean hasTotalLabel;
        boolean hasTotalAmount;
        boolean hasRemainingAmount;
        if (infoDirty != 0L) {
            if (balanceInfo != null) {
                remainingAmountLabel = balanceInfo.getRemainingAmountLabel();
                totalAmountLabel = balanceInfo.getTotalAmountLabel();
                totalAmount = balanceInfo.getTotalAmount();
                remainingAmount = balanceInfo.getRemainingAmount();
            } else {
                remainingAmount = null;
                remainingAmountLabel = null;
                totalAmountLabel = null;
                totalAmount = null;
            }

            remainingLabelMissing = remainingAmountLabel == null;
            hasRemainingLabel = remainingAmountLabel != null;
            hasTotalLabel = totalAmountLabel != null;
            hasTotalAmount = totalAmount != null;
            hasRemainingAmount = remainingAmount != null;

            if (infoDirty != 0L) {
                if (remainingLabelMissing) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= hasRemainingLabel ? 64L : 32L;
            }

            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= hasTotalLabel ? 1024L : 512L;
            }

            if ((dirtyFlags & 6L) != 0L) {
                if (hasTotalAmount) {
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 2048L;
                }
            }

            if ((dirtyFlags & 6L) != 0L) {
                if (hasRemainingAmount) {
                    dirtyFlags |= 16384L;
                } else {
                    dirtyFlags |= 8192L;
                }
            }
        } else {
            remainingAmount = null;
            remainingAmountLabel = null;
            totalAmountLabel = null;
            totalAmount = null;
            remainingLabelMissing = false;
            hasRemainingLabel = false;
            hasTotalLabel = false;
            hasTotalAmount = false;
            hasRemainingAmount = false;
        }

        // The total is truncated to int for the bar's maximum, e.g. 500.7 becomes 500. When the
        // total is null, the maximum is later forced to 100.
        int max = (dirtyFlags & 4096L) != 0L ? (int) ViewDataBinding.safeUnbox(totalAmount) : 0;
        long textDirty = dirtyFlags & 6L;
        String totalText;
        String remainingText;
        if (textDirty != 0L) {
            totalText = !hasTotalLabel ? "" : totalAmountLabel;
            remainingText = hasRemainingLabel ? remainingAmountLabel : "";
        } else {
            totalText = null;
            remainingText = null;
        }

        boolean unlimited = (dirtyFlags & 8L) != 0L && remainingAmountLabel != null
                ? remainingAmountLabel.equalsIgnoreCase("unlimited") : false;
        // The remaining amount becomes the bar's progress, truncated to int, or 0 when it is null.
        int progressAmount = (dirtyFlags & 16384L) != 0L ? (int) ViewDataBinding.safeUnbox(remainingAmount) : 0;
        int visibility;
        if (textDirty != 0L) {
            // hideDetail starts true, and only a non-null label can clear it. "Unlimited" in any
            // case keeps the detail hidden, while "120 MB" makes it visible.
            if (!remainingLabelMissing) {
                hideDetail = unlimited;
            }

            if (!hasTotalAmount) {
                max = 100;
            }

            if (!hasRemainingAmount) {
                progressAmount = 0;
            }

            if (textDirty != 0L) {
                dirtyFlags |= hideDetail ? 256L : 128L;
            }

            // 4 and 0 are View.INVISIBLE and View.VISIBLE, so a hidden detail still keeps its
            // layout space.
            visibility = hideDetail ? 4 : 0;
        } else {
            progressAmount = 0;
            max = 0;
            visibility = 0;
        }

        if ((5L & dirtyFlags) != 0L) {
            AnalyticsTracker.getInstance().setImage(this.ivIcon, imageValue);
        }

        // With total 500.7, remaining 120.0 and labels "500 MB" and "120 MB", the bar shows 120 of
        // 500, both labels show their text and the detail is visible. A null label is shown as an
        // empty string.
        if ((dirtyFlags & 6L) != 0L) {
            this.progressBar.setMax(max);
            this.progressBar.setProgress(progressAmount);
            this.tvDetail.setVisibility(visibility);
            TextBinding.setText(this.tvTotalLabel, totalText);
            TextBinding.setText(this.tvRemainingLabel, remainingText);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending whenever a setter or invalidateAll has marked bits that
            // executeBindings has not yet consumed.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    private BalanceInfoBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings found eight views. Indices 6 and 7 come from the id lookups registered in
        // sViewsWithIds.
        super(bindingComponent, root, 0, (FrameLayout) bindings[6], (ImageView) bindings[1], (ProgressBar) bindings[5], (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        // Fails early when no binding component was supplied for ImageBinder.
        this.ensureBindingComponentIsNotNull(ImageBinder.class);
        // Clears the tags that mapBindings used to locate views. invalidateAll then schedules the
        // first full bind.
        this.ivIcon.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout.setTag(null);
        this.tvDetail.setTag(null);
        this.tvTotalLabel.setTag(null);
        this.tvRemainingLabel.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        // Views with no binding expression are found by id. Each value is that view's slot in the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.frameLayout3, 6);
        sViewsWithIds.put(ResourceIds.tv_remaining_unit, 7);
    }
}
