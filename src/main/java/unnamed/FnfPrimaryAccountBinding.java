/*
 * Data binding for a primary account card: three included balance rows for data, voice and SMS, a
 * validity text, and primary and secondary images. Setters and observed field changes set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits and
 * recomputes only the views whose bits were set. Bits: 1 data field, 2 voice field, 4 SMS field, 8
 * fnfBalance, 0x10 showSecondary, 0x20 showPrimary, 0x40 full invalidation. Higher bits are set
 * only inside executeBindings to record which branch a value took.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import mm.cws.telenor.app.mvp.model.fnf.BalanceInfo;
import mm.cws.telenor.app.mvp.model.fnf.FnfBalance;

public class FnfPrimaryAccountBinding extends FamilyPackPrimaryAccountBinding {

    /**
     * Ten binding slots, matching the count passed to mapBindings in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds;
    static {
        // All three included rows use the same row layout and fill slots 4, 5 and 6 of the root,
        // at include index 0.
        String[] includedLayouts = new String[3];
        includedLayouts[0] = "item_fnf_primary_acc_data_row";
        includedLayouts[1] = "item_fnf_primary_acc_data_row";
        includedLayouts[2] = "item_fnf_primary_acc_data_row";
        int[] includedIndexes = new int[3];
        includedIndexes[0] = 4;
        includedIndexes[1] = 5;
        includedIndexes[2] = 6;
        int[] includedLayoutIds = new int[3];
        includedLayoutIds[0] = LayoutIds3.item_fnf_primary_acc_data_row;
        includedLayoutIds[1] = LayoutIds3.item_fnf_primary_acc_data_row;
        includedLayoutIds[2] = LayoutIds3.item_fnf_primary_acc_data_row;
        sIncludes.setIncludes(0, includedLayouts, includedIndexes, includedLayoutIds);
        // The three id-bearing views without binding expressions are mapped to slots 7, 8 and 9.
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.imgPrimaryAccount, 7);
        viewsWithIds.put(ResourceIds.tvPrimaryAccountName, 8);
        viewsWithIds.put(ResourceIds.tvPrimaryAccountNumber, 9);
        sViewsWithIds = viewsWithIds;
    }

    /**
     * Guarded by synchronized(this) wherever it is read or written, since setters and field
     * observers may run on other threads than the binder.
     */
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    public FnfPrimaryAccountBinding(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, FnfPrimaryAccountBinding.sIncludes, FnfPrimaryAccountBinding.sViewsWithIds));
    }

    private FnfPrimaryAccountBinding(BindingComponent bindingComponent, View view, Object[] bindings) {
        // The order of these arguments decides which superclass field gets which slot, so itemOne,
        // itemTwo and itemThree depend on it.
        super(bindingComponent, view, 3, ((CircleImageView)bindings[7]), ((BaseBinding)bindings[5]), ((BaseBinding)bindings[4]), ((BaseBinding)bindings[6]), ((ImageView)bindings[2]), ((ImageView)bindings[1]), ((TextView)bindings[3]), ((TextView)bindings[8]), ((TextView)bindings[9]));
        this.mDirtyFlags = -1L;
        // Registers the included rows as children so their own pending bindings are tracked.
        this.setContainedBinding(this.itemTwo);
        this.setContainedBinding(this.itemOne);
        this.setContainedBinding(this.itemThree);
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.textOne.setTag(null);
        this.setRootTag(view);
        // Replaces the initial -1 with just the full-invalidation bit before the first bind.
        this.invalidateAll();
    }

    /**
     * Only a change reported with fieldId 0 marks the data bit; any other id returns false and
     * leaves the flags alone.
     */
    private boolean onChangeDataBalance(BaseBinding binding, int fieldId) {
        if(fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeSmsBalance(BaseBinding binding, int fieldId) {
        if(fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeVoiceBalance(BaseBinding binding, int fieldId) {
        if(fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Overwrites rather than ORs the flags, since 0x40 alone forces every branch in
     * executeBindings, and invalidates the three rows too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x40L;
        }
        this.itemOne.invalidateAll();
        this.itemTwo.invalidateAll();
        this.itemThree.invalidateAll();
        this.requestRebind();
    }

    /**
     * Local field 0 is the data row, 1 voice and 2 SMS; any other id is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if(localFieldId != 0) {
            switch(localFieldId) {
                case 1: {
                    return this.onChangeVoiceBalance(((BaseBinding)object), fieldId);
                }
                case 2: {
                    return this.onChangeSmsBalance(((BaseBinding)object), fieldId);
                }
                default: {
                    return false;
                }
            }
        }
        return this.onChangeDataBalance(((BaseBinding)object), fieldId);
    }

    /**
     * Each setter stores its value before setting its bit, so the next executeBindings reads the
     * new value: fnfBalance 8, showPrimary 0x20, showSecondary 0x10.
     */
    @Override
    public void setFnfBalance(FnfBalance fnfBalance) {
        this.fnfBalance = fnfBalance;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setPrimary(Boolean showPrimary) {
        this.showPrimary = showPrimary;
        synchronized(this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(0x10);
        super.requestRebind();
    }

    @Override
    public void setSecondary(Boolean showSecondary) {
        this.showSecondary = showSecondary;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(0x11);
        super.requestRebind();
    }

    /**
     * Pending if this binding has dirty bits or any of the three rows does.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if(this.itemOne.hasPendingBindings()) {
            return true;
        }
        if(this.itemTwo.hasPendingBindings()) {
            return true;
        }
        return this.itemThree.hasPendingBindings() ? true : false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a setter that runs during binding
        // marks work for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FnfBalance fnfBalance = this.fnfBalance;
        Boolean showSecondary = this.showSecondary;
        Boolean showPrimary = this.showPrimary;
        int talktimeIcon;
        int smsIcon;
        int dataIcon;
        // Row icons are set only on full invalidation, since no setter changes them.
        if((dirtyFlags & 0x40L) != 0L) {
            talktimeIcon = DrawableIds.ic_chit_chit_primary_talktime;
            smsIcon = DrawableIds.ic_chit_chit_primary_sms;
            dataIcon = DrawableIds.ic_chit_chit_primary_data;
        }
        else {
            talktimeIcon = 0;
            smsIcon = 0;
            dataIcon = 0;
        }
        boolean hasBalance;
        BalanceInfo smsBalance;
        BalanceInfo voiceBalance;
        BalanceInfo dataBalance;
        // 0x68 is invalidation, showPrimary or fnfBalance; 0x48 is invalidation or fnfBalance, the
        // only case in which the three balances are read here.
        if((dirtyFlags & 0x68L) != 0L) {
            long balanceDirty = dirtyFlags & 0x48L;
            if(balanceDirty != 0L && fnfBalance != null) {
                dataBalance = fnfBalance.getData();
                smsBalance = fnfBalance.getSms();
                voiceBalance = fnfBalance.getVoice();
            }
            else {
                dataBalance = null;
                smsBalance = null;
                voiceBalance = null;
            }
            hasBalance = fnfBalance != null;
            if(balanceDirty != 0L) {
                // With a balance this sets 0x10000000, 0x40000 and 0x10000, the bits that later
                // gate the voice, SMS and validity checks.
                dirtyFlags |= hasBalance ? 268763136L : 134381568L;
            }
            // 0x100000 then gates the data lookup below.
            if((dirtyFlags & 0x68L) != 0L) {
                if(hasBalance) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
        }
        else {
            smsBalance = null;
            voiceBalance = null;
            dataBalance = null;
            hasBalance = false;
        }
        int goneVisibility = 8;
        long secondaryDirty = dirtyFlags & 0x50L;
        int secondaryVisibility;
        if(secondaryDirty != 0L) {
            // safeUnbox turns a null showSecondary into false, so an unset value hides the
            // secondary image as GONE (8).
            boolean hideSecondary = !ViewDataBinding.safeUnbox(showSecondary);
            if(secondaryDirty != 0L) {
                dirtyFlags |= hideSecondary ? 1073741824L : 536870912L;
            }
            secondaryVisibility = hideSecondary ? 8 : 0;
        }
        else {
            secondaryVisibility = 0;
        }
        boolean hasData;
        // Data is fetched again here so a change to showPrimary alone, where the balances above
        // stay null, still knows whether data exists.
        if((dirtyFlags & 0x100000L) != 0L) {
            if(fnfBalance != null) {
                dataBalance = fnfBalance.getData();
            }
            hasData = dataBalance != null;
        }
        else {
            hasData = false;
        }
        String validityText;
        boolean hasValidityText;
        // The validity text is read only when a balance exists, since 0x10000 is set only in that
        // case.
        if((dirtyFlags & 0x10000L) != 0L) {
            validityText = fnfBalance != null ? fnfBalance.getValidityText() : null;
            hasValidityText = validityText != null;
        }
        else {
            validityText = null;
            hasValidityText = false;
        }
        // SMS and voice rows count as present only when their bit was set and their balance is
        // non-null.
        boolean hasVoice = (dirtyFlags & 0x10000000L) != 0L && voiceBalance != null;
        boolean hasSms = (dirtyFlags & 0x40000L) != 0L && smsBalance != null;
        long balanceDirty = dirtyFlags & 0x48L;
        int voiceVisibility;
        int smsVisibility;
        int validityVisibility;
        // Without a balance every row and the validity text are hidden; e.g. a balance with data
        // and SMS but null voice gives voice 8 (GONE) and SMS 0 (VISIBLE).
        if(balanceDirty != 0L) {
            if(!hasBalance) {
                hasValidityText = false;
            }
            if(!hasBalance) {
                hasSms = false;
            }
            if(!hasBalance) {
                hasVoice = false;
            }
            if(balanceDirty != 0L) {
                // 5120 includes 0x400, which makes the validity text be read again below before it
                // is shown.
                dirtyFlags |= hasValidityText ? 5120L : 2560L;
            }
            if((dirtyFlags & 0x48L) != 0L) {
                dirtyFlags |= hasSms ? 256L : 128L;
            }
            if((dirtyFlags & 0x48L) != 0L) {
                dirtyFlags |= hasVoice ? 4294967296L : 2147483648L;
            }
            voiceVisibility = hasVoice ? 0 : 8;
            smsVisibility = hasSms ? 0 : 8;
            validityVisibility = hasValidityText ? 0 : 8;
        }
        else {
            hasValidityText = false;
            voiceVisibility = 0;
            smsVisibility = 0;
            validityVisibility = 0;
        }
        // Data shows only when a balance exists and its data is non-null; 0x4000 records that for
        // the primary check.
        long dataDirty = dirtyFlags & 0x68L;
        int dataVisibility;
        if(dataDirty != 0L) {
            if(!hasBalance) {
                hasData = false;
            }
            if(dataDirty != 0L) {
                if(hasData) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x48L) != 0L) {
                dirtyFlags |= hasData ? 16777216L : 8388608L;
            }
            if((dirtyFlags & 0x48L) != 0L) {
                dataVisibility = hasData ? 0 : goneVisibility;
            }
            else {
                dataVisibility = 0;
            }
        }
        else {
            hasData = false;
            dataVisibility = 0;
        }
        // When 0x400 is set, the text is re-read from fnfBalance.
        if((dirtyFlags & 0x400L) != 0L && fnfBalance != null) {
            validityText = fnfBalance.getValidityText();
        }
        boolean primaryAvailable = (dirtyFlags & 0x4000L) != 0L && showPrimary != null;
        // A missing text is shown as an empty string; null is produced only when the views below
        // are not updated.
        String displayedValidity = (dirtyFlags & 0x48L) != 0L ? (hasValidityText ? validityText : "") : null;
        long primaryDirty = dirtyFlags & 0x68L;
        // The primary image requires data to be present and showPrimary to be non-null.
        if(primaryDirty != 0L) {
            if(!hasData) {
                primaryAvailable = false;
            }
            if(primaryDirty != 0L) {
                if(primaryAvailable) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
            }
        }
        else {
            primaryAvailable = false;
        }
        boolean primaryShown;
        // 0x400000 is set only when the primary image is allowed, so showPrimary is unboxed only
        // then.
        if((dirtyFlags & 0x400000L) != 0L) {
            primaryShown = ViewDataBinding.safeUnbox(showPrimary);
        }
        else {
            primaryShown = false;
        }
        long primaryVisibilityDirty = dirtyFlags & 0x68L;
        int primaryVisibility;
        if(primaryVisibilityDirty != 0L) {
            if(!primaryAvailable) {
                primaryShown = false;
            }
            if(primaryVisibilityDirty != 0L) {
                dirtyFlags |= primaryShown ? 67108864L : 33554432L;
            }
            // Hidden with 4 (INVISIBLE), unlike the other views which use GONE (8); e.g. a balance
            // with data and showPrimary true gives 0.
            primaryVisibility = primaryShown ? 0 : 4;
        }
        else {
            primaryVisibility = 0;
        }
        // Rows get both visibility and balance together, so a hidden row also has its balance
        // cleared to null.
        if((dirtyFlags & 0x48L) != 0L) {
            this.itemTwo.getRoot().setVisibility(voiceVisibility);
            this.itemTwo.setBalance(voiceBalance);
            this.itemOne.getRoot().setVisibility(dataVisibility);
            this.itemOne.setBalance(dataBalance);
            this.itemThree.getRoot().setVisibility(smsVisibility);
            this.itemThree.setBalance(smsBalance);
            TextBinding.setText(this.textOne, displayedValidity);
            this.textOne.setVisibility(validityVisibility);
        }
        if((0x40L & dirtyFlags) != 0L) {
            this.itemTwo.setIcon(talktimeIcon);
            this.itemOne.setIcon(dataIcon);
            this.itemThree.setIcon(smsIcon);
        }
        // Updated on invalidation, a new balance or a new showPrimary, the three inputs of its
        // visibility.
        if((0x68L & dirtyFlags) != 0L) {
            this.imageOne.setVisibility(primaryVisibility);
        }
        if((dirtyFlags & 0x50L) != 0L) {
            this.imageTwo.setVisibility(secondaryVisibility);
        }
        // Runs the included rows' bindings in this pass so their new balances and icons appear
        // together with this card.
        ViewDataBinding.executeBindingsOn(this.itemOne);
        ViewDataBinding.executeBindingsOn(this.itemTwo);
        ViewDataBinding.executeBindingsOn(this.itemThree);
    }
}
