/*
 * Data binding for a dialog layout. It maps the inflated views into fixed array slots and tracks
 * pending work in a dirty bit mask. On each rebind it copies the title, descriptions, button
 * captions and icon from a DialogData into the views. setDialogData and invalidateAll set bits and
 * request a rebind. executeBindings takes and clears the mask under the lock, then updates every
 * view when bit 1 or 2 is set, hiding text views and the icon whose value is missing.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import mm.cws.telenor.app.data.model.DialogData;

public class DialogBinding extends BaseDataBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views without binding expressions, keyed by view ID. Each maps to its slot, 7 to 11, in the
     * 12-entry array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.imageView3, 7);
        sViewsWithIds.put(ResourceIds.constraintLayout4, 8);
        sViewsWithIds.put(ResourceIds.imgDismissDialog, 9);
        sViewsWithIds.put(ResourceIds.imageView4, 10);
        sViewsWithIds.put(ResourceIds.imageView5, 11);
    }

    /**
     * Bit 1 marks a DialogData change and bit 2 a full invalidation. The constructor replaces this
     * starting value through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public DialogBinding(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * No observable fields are watched, so only setDialogData and invalidateAll schedule rebinds.
     */
    @Override
    protected boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }

    @Override
    public void setDialogData(DialogData dialogData) {
        this.dialogData = dialogData;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a change that arrives while views are being updated
            // sets a fresh bit and causes another pass, instead of being lost.
            mDirtyFlags = 0L;
        }
        DialogData dialogData = this.dialogData;
        boolean descriptionBottomEmpty = false;
        boolean cancelTitleEmpty = false;
        String title = null;
        String cancelTitle = null;
        String descriptionTop = null;
        boolean titleCapsOn = false;
        boolean descriptionTopEmpty = false;
        String descriptionBottom = null;
        String okTitle = null;
        boolean titleEmpty = false;
        boolean okButtonNull = false;

        boolean iconVisible = false;
        int iconId = 0;
        // With a null DialogData every string stays null, so each text view is hidden. iconId
        // becomes 0 through safeUnbox, the icon is hidden, and the OK button falls back to its
        // resource text.
        if ((dirtyFlags & 3L) != 0L) {
            Integer icon = null;
            if (dialogData != null) {
                title = dialogData.getTitle();
                cancelTitle = dialogData.getCancelTitle();
                descriptionTop = dialogData.getDescriptionTop();
                titleCapsOn = dialogData.getTitleCapsOn();
                descriptionBottom = dialogData.getDescriptionBottom();
                okTitle = dialogData.getOkTitle();
                icon = dialogData.getIcon();
            }
            titleEmpty = TextUtils.isEmpty(title);
            cancelTitleEmpty = TextUtils.isEmpty(cancelTitle);
            descriptionTopEmpty = TextUtils.isEmpty(descriptionTop);
            descriptionBottomEmpty = TextUtils.isEmpty(descriptionBottom);
            // The other texts are shown only when TextUtils.isEmpty is false, but the OK caption
            // falls back only when okTitle is null.
            okButtonNull = okTitle == null;
            iconId = androidx.databinding.ViewDataBinding.safeUnbox(icon);

            iconVisible = icon != null;
            if ((dirtyFlags & 3L) != 0L) {
                if (okButtonNull) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            // from here on these flags are true when the text is present
            cancelTitleEmpty = !cancelTitleEmpty;
            descriptionTopEmpty = !descriptionTopEmpty;
            descriptionBottomEmpty = !descriptionBottomEmpty;
            titleEmpty = !titleEmpty;
        }
        String okText = null;
        if ((dirtyFlags & 3L) != 0L) {
            if (okButtonNull) {
                okText = okButton.getResources().getString(StringResourceIds.ok_caps);
            } else {
                okText = okTitle;
            }

        }
        if ((dirtyFlags & 3L) != 0L) {
            TextBinding.setText(cancelButton, cancelTitle);
            mBindingComponent.getImageBinder().showView(cancelButton, cancelTitleEmpty);
            TextBinding.setText(okButton, okText);
            mBindingComponent.getImageBinder().bindImageResource(iconView, iconId);
            mBindingComponent.getImageBinder().showView(iconView, iconVisible);
            TextBinding.setText(descriptionBottomView, descriptionBottom);
            mBindingComponent.getImageBinder().showView(descriptionBottomView, descriptionBottomEmpty);
            TextBinding.setText(descriptionTopView, descriptionTop);
            mBindingComponent.getImageBinder().showView(descriptionTopView, descriptionTopEmpty);
            TextBinding.setText(titleView, title);
            mBindingComponent.getImageBinder().showView(titleView, titleEmpty);
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 14) {
                titleView.setAllCaps(titleCapsOn);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a rebind is still pending.
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    private DialogBinding(BindingComponent bindingComponent, View view, Object[] array) {
        // Slot 0 is the root, and slots 7 to 11 come from sViewsWithIds. The other slots are the
        // bound views, and each cast must match that view's type in the layout.
        super(bindingComponent, view, 0,  (Button) array[5],  (Button) array[6],  (ConstraintLayout) array[8],  (ImageView) array[7],  (ImageView) array[10],  (ImageView) array[11],  (ImageView) array[9],  (ImageView) array[3], (TextView) array[4],  (TextView) array[2],  (TextView) array[1]);
        ensureBindingComponentIsNotNull(ImageBinder.class);
        // Clears the tags that mapBindings used to find these views, now that they are held in
        // fields.
        cancelButton.setTag(null);
        okButton.setTag(null);
        iconView.setTag(null);
        mRootView =  (ConstraintLayout) array[0];
        mRootView.setTag(null);
        descriptionBottomView.setTag(null);
        descriptionTopView.setTag(null);
        titleView.setTag(null);
        setRootTag(view);
        // Forces the first full binding by setting bit 2 and requesting a rebind.
        invalidateAll();
    }

    private final ConstraintLayout mRootView;

}
