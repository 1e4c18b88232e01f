/*
 * Binds a buy-song dialog layout to a BuySongViewModel. Three LiveData values from the view model
 * (the song, an enabled flag and a loading flag) drive five included row bindings, a title, and a
 * button's text and visibility. Setters and change callbacks only set bits in dirtyFlags under the
 * instance lock and request a rebind. executeBindings then reads and clears those bits, recomputes
 * only the values whose bits are set, writes them to the views, and finally runs the rows' own
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner forward to the five rows so
 * they stay in step with this binding.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong;
import mm.cws.telenor.app.api.model.responsemodel.mytune.Price;
import mm.cws.telenor.app.mytune.buy.BuySongViewModel;

public class ItemAlertBuyPackBinding extends AlertMyTuneBuySongBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Held only here because the super call does not receive them; they come from slots 1 and 0 of
     * the mapped array.
     */
    private final ConstraintLayout rootLayout2;
    private final ScrollView scrollView;

    /**
     * Bit map of pending work: 0x1 song, 0x2 enabled flag, 0x4 to 0x80 the other local field ids,
     * 0x100 new view model, 0x200 full rebind. executeBindings adds 0x400 to 0x2000 itself to pick
     * text variants. Starts with all bits set until invalidateAll narrows it.
     */
    private long dirtyFlags = -1L;

    public ItemAlertBuyPackBinding(BindingComponent component, View root) {
        // The layout has sixteen binding slots; sIncludes and sViewsWithIds tell mapBindings which
        // slot each included row and each id-bearing view lands in.
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 16, sIncludes, sViewsWithIds));
    }

    private ItemAlertBuyPackBinding(BindingComponent component, View root, Object[] objs) {
        // The 8 is the count of local field ids that onFieldChange can receive, 0 to 7.
        super(component, root, 8
                , (MaterialButton) objs[15]
                , (Button) objs[4]
                , (EditText) objs[13]
                , (ImageView) objs[10]
                , (BarrierLayoutBinding) objs[6]
                , (BarrierLayoutBinding) objs[8]
                , (BarrierLayoutBinding) objs[5]
                , (BarrierLayoutBinding) objs[7]
                , (BarrierLayoutBinding) objs[9]
                , (FrameLayout) objs[14]
                , (ConstraintLayout) objs[3]
                , (TextView) objs[2]
                , (TextView) objs[11]
                , (TextView) objs[12]
        );
        // Throws at construction if the component is null, rather than failing later during
        // binding.
        ensureBindingComponentIsNotNull(BindingAdapters.class);
        this.cancelButton.setTag(null);
        // Each included row is registered as a child binding so this binding can invalidate and
        // execute it.
        this.setContainedBinding(this.rowOne);
        this.setContainedBinding(this.rowTwo);
        this.setContainedBinding(this.rowThree);
        this.setContainedBinding(this.rowFour);
        this.setContainedBinding(this.rowFive);
        this.rootLayout.setTag(null);
        this.scrollView = (ScrollView) objs[0];
        this.scrollView.setTag(null);
        this.rootLayout2 = (ConstraintLayout) objs[1];
        this.rootLayout2.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x200, which every view-writing mask in executeBindings
                // includes, and then marks each row dirty too.
                dirtyFlags = 0x200L;
        }
        rowThree.invalidateAll();
        rowOne.invalidateAll();
        rowFour.invalidateAll();
        rowTwo.invalidateAll();
        rowFive.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked first; any row with pending work also counts as
        // pending.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (rowThree.hasPendingBindings()) {
            return true;
        }
        if (rowOne.hasPendingBindings()) {
            return true;
        }
        if (rowFour.hasPendingBindings()) {
            return true;
        }
        if (rowTwo.hasPendingBindings()) {
            return true;
        }
        return rowFive.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local field id that was passed to updateLiveDataRegistration. For
        // example, the song LiveData is registered as 0, so a change to it calls
        // onChangeBuySongBuyFlag and sets 0x1.
        switch (localFieldId) {
            case 0 :
                return onChangeBuySongBuyFlag((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeBuySongGiftFlag((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeBuySongArtist((BarrierLayoutBinding) object, fieldId);
            case 3 :
                return onChangeBuySongPrice((BarrierLayoutBinding) object, fieldId);
            case 4 :
                return onChangeBuySongValidity((BarrierLayoutBinding) object, fieldId);
            case 5 :
                return onChangeBuySongFlags((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeBuySongTitleSource((BarrierLayoutBinding) object, fieldId);
            case 7 :
                return onChangeBuySongPriceUnit((BarrierLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBuySongPrice(BarrierLayoutBinding object, int fieldId) {
        // fieldId 0 means the observed object itself changed. Any other property id returns false,
        // so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBuySongValidity(BarrierLayoutBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBuySongArtist(BarrierLayoutBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 1 is the enabled LiveData; its bit 0x2 reaches only the 0x302 mask, which sets
     * rowTwo's root visibility.
     */
    private boolean onChangeBuySongGiftFlag(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 5 is the loading LiveData; its bit 0x20 feeds the 0x320 and 0x321 masks, so it
     * affects both the button and the title.
     */
    private boolean onChangeBuySongFlags(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 is the song LiveData; its bit 0x1 is in the 0x301 and 0x321 masks, so a song
     * change refreshes the rows and the title.
     */
    private boolean onChangeBuySongBuyFlag(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBuySongTitleSource(BarrierLayoutBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBuySongPriceUnit(BarrierLayoutBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleHost lifecycleOwner) {
        // Rows get the same lifecycle owner as this binding, so LiveData in their bindings is
        // observed under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.rowThree.setLifecycleOwner(lifecycleOwner);
        this.rowOne.setLifecycleOwner(lifecycleOwner);
        this.rowFour.setLifecycleOwner(lifecycleOwner);
        this.rowTwo.setLifecycleOwner(lifecycleOwner);
        this.rowFive.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(BuySongViewModel ViewModel) {
        // Bit 0x100 is in every view-model mask, so a new view model re-reads and re-registers all
        // three LiveData values on the next pass.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so bits set during binding are kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BuySongViewModel viewModel = this.viewModel;
        // Stays null; it becomes the title only when the title bits are clear, and in that case
        // the title is not written.
        java.lang.String defaultTitleText = null;
        androidx.lifecycle.r viewModelMessage1;
        MyTuneSong viewModelMessage;
        java.lang.String viewModelMessageValidityUnit;
        java.lang.String viewModelMessageValidity;
        java.lang.String viewModelMessageSongArtistName;
        java.lang.String rowFourTitleText;
        boolean viewModelEnabledStateValue;
        boolean viewModelLoadingStateValue;
        java.lang.String cancelButtonText;
        java.lang.String viewModelMessageCrbtPriceString;
        java.lang.String viewModelMessagePriceUnit;
        java.lang.String viewModelMessageCrbtPriceUnit;
        java.lang.String viewModelMessagePriceString;
        java.lang.String viewModelMessageSongTitle;

        // 0x323 is the union of the bits that require a LiveData read: full rebind, new view
        // model, song, enabled and loading.
        if ((dirtyFlags & 0x323L) != 0) {
                // If any link from view model to LiveData to song to price is null, the dependent
                // strings stay null instead of throwing.
                if ((dirtyFlags & 0x301L) != 0) {
                        if (viewModel != null) {
                            viewModelMessage1 = viewModel.getMessage();
                        } else {
                            viewModelMessage1 = null;
                        }
                        // Registering under id 0 routes later changes to onFieldChange(0, ...);
                        // passing null drops the previous registration.
                        updateLiveDataRegistration(0, viewModelMessage1);
                        if (viewModelMessage1 != null) {
                            viewModelMessage = (MyTuneSong) viewModelMessage1.e();
                        } else {
                            viewModelMessage = null;
                        }
                        Price viewModelMessageCrbtPrice;
                        Price viewModelMessagePrice;
                        if (viewModelMessage != null) {
                            viewModelMessageValidityUnit = viewModelMessage.getValidityUnit();
                            viewModelMessageSongTitle = viewModelMessage.getSongTitle();
                            viewModelMessageCrbtPrice = viewModelMessage.getCrbtPrice();
                            viewModelMessagePrice = viewModelMessage.getPrice();
                            viewModelMessageValidity = viewModelMessage.getValidity();
                            viewModelMessageSongArtistName = viewModelMessage.getArtistName();
                        } else {
                            viewModelMessageValidityUnit = null;
                            viewModelMessageValidity = null;
                            viewModelMessageSongArtistName = null;
                            viewModelMessageSongTitle = null;
                            viewModelMessageCrbtPrice = null;
                            viewModelMessagePrice = null;
                        }
                        if (viewModelMessageCrbtPrice != null) {
                            viewModelMessageCrbtPriceUnit = viewModelMessageCrbtPrice.getUnit();
                            viewModelMessageCrbtPriceString = viewModelMessageCrbtPrice.getAmountString();
                        } else {
                            viewModelMessageCrbtPriceString = null;
                            viewModelMessageCrbtPriceUnit = null;
                        }
                        if (viewModelMessagePrice != null) {
                            viewModelMessagePriceString = viewModelMessagePrice.getAmountString();
                            viewModelMessagePriceUnit = viewModelMessagePrice.getUnit();
                        } else {
                            viewModelMessagePriceUnit = null;
                            viewModelMessagePriceString = null;
                        }
                        // "<tune price> (<validity> <unit>)"
                        rowFourTitleText = getRoot().getResources().getString(StringResourceIds.tune_price) + " (" + viewModelMessageValidity + " " + viewModelMessageValidityUnit + ")";
                } else {
                        rowFourTitleText = null;
                        viewModelMessageValidityUnit = null;
                        viewModelMessage1 = null;
                        viewModelMessage = null;
                        viewModelMessageValidity = null;
                        viewModelMessageSongArtistName = null;
                        viewModelMessageSongTitle = null;
                        viewModelMessageCrbtPriceString = null;
                        viewModelMessagePriceUnit = null;
                        viewModelMessageCrbtPriceUnit = null;
                        viewModelMessagePriceString = null;
                }
                // Enabled flag: safeUnbox turns a missing LiveData or a null value into false.
                if ((dirtyFlags & 0x302L) != 0) {
                        androidx.lifecycle.r viewModelEnabledState;
                        if (viewModel != null) {
                            viewModelEnabledState = viewModel.getEnabledState();
                        } else {
                            viewModelEnabledState = null;
                        }
                        updateLiveDataRegistration(1, viewModelEnabledState);
                        viewModelEnabledStateValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabledState != null ? (java.lang.Boolean) viewModelEnabledState.e() : null);
                } else {
                        viewModelEnabledStateValue = false;
                }
                // The loading flag is also read on a song change alone, because the title variant
                // chosen below depends on both values.
                if ((dirtyFlags & 0x321L) != 0) {
                        androidx.lifecycle.r viewModelLoadingState;
                        if (viewModel != null) {
                            viewModelLoadingState = viewModel.getLoadingState();
                        } else {
                            viewModelLoadingState = null;
                        }
                        updateLiveDataRegistration(5, viewModelLoadingState);
                        viewModelLoadingStateValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingState != null ? (java.lang.Boolean) viewModelLoadingState.e() : null);
                        // extra dirty bits choose the gift or the buy variant of the button and title texts
                        if ((dirtyFlags & 0x320L) != 0) {
                            // 0x400 or 0x800 is added only when the button text must change
                            // (0x320). For example, a song change alone (0x1) adds neither.
                            dirtyFlags |= viewModelLoadingStateValue ? 0x800L : 0x400L;
                        }
                        if ((dirtyFlags & 0x321L) != 0) {
                            // 0x1000 or 0x2000 is added whenever the title must change. For
                            // example, a song change with loading false adds 0x1000, so the title
                            // is rebuilt from you_are_buying_song.
                            dirtyFlags |= viewModelLoadingStateValue ? 0x2000L : 0x1000L;
                        }
                        // True selects gift_it and false selects buy_now. The value is null when
                        // 0x320 is clear, but then the button is not written.
                        cancelButtonText = (dirtyFlags & 0x320L) != 0 ? cancelButton.getResources().getString(viewModelLoadingStateValue ? StringResourceIds.gift_it : StringResourceIds.buy_now) : null;
                } else {
                        cancelButtonText = null;
                        viewModelLoadingStateValue = false;
                }
        } else {
                // Nothing LiveData-related is dirty, so every derived value defaults to null or
                // false and the matching writes below are skipped.
                rowFourTitleText = null;
                viewModelMessageValidityUnit = null;
                viewModelMessage1 = null;
                viewModelMessage = null;
                viewModelMessageValidity = null;
                viewModelMessageSongArtistName = null;
                cancelButtonText = null;
                viewModelMessageCrbtPriceString = null;
                viewModelMessageSongTitle = null;
                viewModelMessagePriceUnit = null;
                viewModelMessageCrbtPriceUnit = null;
                viewModelMessagePriceString = null;
                viewModelEnabledStateValue = false;
                viewModelLoadingStateValue = false;
        }
        java.lang.String buyingSongText;
        java.lang.String buyingSongGiftText;
        // Title strings are formatted only when a title variant bit was added above.
        if ((dirtyFlags & 0x3000L) != 0) {
                // The song is fetched again because this block can run when only loading changed
                // (0x20). In that case the 0x301 branch was skipped and left the song null.
                if (viewModel != null) {
                    viewModelMessage1 = viewModel.getMessage();
                }
                updateLiveDataRegistration(0, viewModelMessage1);
                if (viewModelMessage1 != null) {
                    viewModelMessage = (MyTuneSong) viewModelMessage1.e();
                }
                if (viewModelMessage != null) {
                    viewModelMessageSongTitle = viewModelMessage.getSongTitle();
                }
                // Only the variant whose bit is set is formatted and the other stays null. The
                // pick below matches it, since both follow the same loading value.
                buyingSongText = (dirtyFlags & 0x1000L) != 0 ? titleText.getResources().getString(StringResourceIds.you_are_buying_song, viewModelMessageSongTitle) : null;
                buyingSongGiftText = (dirtyFlags & 0x2000L) != 0 ? titleText.getResources().getString(StringResourceIds.you_are_buying_song_gift, viewModelMessageSongTitle) : null;
        } else {
                buyingSongText = null;
                buyingSongGiftText = null;
        }
        long titleDirtyFlags = dirtyFlags & 0x321L;
        // When title bits are set, loading true picks the gift text and false picks the plain
        // buying text.
        java.lang.String titleTextValue = titleDirtyFlags != 0 ? viewModelLoadingStateValue ? buyingSongGiftText : buyingSongText : defaultTitleText;

            // The button text and the setVisible call on rootLayout both follow the loading flag.
            if((dirtyFlags & 0x320L) != 0) {
                TextBinding.setText(this.cancelButton, cancelButtonText);
                AnalyticsTracker.getInstance().setVisible(this.rootLayout, viewModelLoadingStateValue);
            }
            // Static row titles and rowFive's selected state depend on no data, so they are set
            // only on a full rebind.
            if ((dirtyFlags & 0x200L) != 0) {
                this.rowOne.setTitleText(getRoot().getResources().getString(StringResourceIds.artist_name_placeholder));
                this.rowTwo.setTitleText(getRoot().getResources().getString(StringResourceIds.crbt_weekly));
                this.rowThree.setTitleText(getRoot().getResources().getString(StringResourceIds.song_name_title));
                this.rowFive.setSelected(java.lang.Boolean.TRUE);
                this.rowFive.setTitleText(getRoot().getResources().getString(StringResourceIds.validity));
            }
            // Song-derived subtitles and duration texts; rowFour's title is the composed
            // price-and-validity string built above.
            if ((dirtyFlags & 0x301L) != 0) {
                this.rowOne.setSubtitleText(viewModelMessageSongArtistName);
                this.rowTwo.setSubtitleText(viewModelMessageCrbtPriceString);
                this.rowTwo.setDurationText(viewModelMessageCrbtPriceUnit);
                this.rowThree.setSubtitleText(viewModelMessageSongTitle);
                this.rowFour.setTitleText(rowFourTitleText);
                this.rowFour.setSubtitleText(viewModelMessagePriceString);
                this.rowFour.setDurationText(viewModelMessagePriceUnit);
                this.rowFive.setSubtitleText(viewModelMessageValidity);
                this.rowFive.setDurationText(viewModelMessageValidityUnit);
            }
            if ((dirtyFlags & 0x302L) != 0) {
                // rowTwo's root visibility follows the enabled flag, and only when its bit or a
                // rebind bit is set.
                AnalyticsTracker.getInstance().setVisible(this.rowTwo.getRoot(), viewModelEnabledStateValue);
            }
            if(titleDirtyFlags != 0) {
                TextBinding.setText(this.titleText, titleTextValue);
            }

        // Rows execute after this binding's own writes, so the texts set on them above are applied
        // in the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.rowThree);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.rowOne);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.rowFour);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.rowTwo);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.rowFive);
    }
    static {
        // Slot 1 (rootLayout2) contains five includes of item_alert_buy_pack, which land in slots
        // 5 to 9 of the sixteen-slot array.
        final String[] include0_1 = {"item_alert_buy_pack", "item_alert_buy_pack", "item_alert_buy_pack", "item_alert_buy_pack", "item_alert_buy_pack"};
        final int[] include0_2 = {5, 6, 7, 8, 9};
        final int[] include0_3 = {LayoutResourceIds.item_alert_buy_pack, LayoutResourceIds.item_alert_buy_pack, LayoutResourceIds.item_alert_buy_pack, LayoutResourceIds.item_alert_buy_pack, LayoutResourceIds.item_alert_buy_pack};
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, include0_1, include0_2, include0_3);
        // The remaining id-bearing views go to slots 10 to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.imgDismissDialog, 10);
        sViewsWithIds.put(ResourceIds.tvTitle, 11);
        sViewsWithIds.put(ResourceIds.tvUserNumber, 12);
        sViewsWithIds.put(ResourceIds.etUserNumber, 13);
        sViewsWithIds.put(ResourceIds.llContact, 14);
        sViewsWithIds.put(ResourceIds.btContact, 15);
    }
}
