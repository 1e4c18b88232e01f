/*
 * Binds one DialogData object to a dialog layout with a title, top and bottom descriptions, a
 * cancel button and a dismiss icon. setData and invalidateAll set bits in dirtyFlags under a lock
 * and request a rebind. executeBindings later takes and clears those bits. If any bit was set, it
 * reads every DialogData value and writes text and visibility to each view. Each optional part is
 * shown only when its value is present.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mm.cws.telenor.app.data.model.DialogData;

public class DialogDataBinding extends ViewBindingBase2 {

  /**
   * No included layouts, so mapBindings receives null here.
   */
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * Views found by id rather than by binding tag go to fixed slots in the bindings array: the
   * dismiss image to slot 6 and the OK button to slot 7.
   */
  private static final SparseIntArray viewIdToIndex = new SparseIntArray();
  /**
   * Bit 0x1 means data changed and bit 0x2 means a full invalidation. The field starts as all bits
   * set, and the constructor's invalidateAll then replaces that with 0x2.
   */
  private long dirtyFlags = -1;
  private final ConstraintLayout rootLayout;


  static {
    viewIdToIndex.put(ResourceIds.imgDismissDialog, 6);
    viewIdToIndex.put(ResourceIds.btnOK, 7);
  }

  public DialogDataBinding(BindingComponent bindingComponent, View root) {
    // mapBindings fills an 8-slot array; the private constructor casts each slot to its view type.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdToIndex));
  }

  private DialogDataBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[5], (Button) bindings[7],
        (ImageView) bindings[6], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[2],
        (TextView) bindings[1]);

    // Fails early if the binding component cannot supply an ImageBinder.
    this.ensureBindingComponentIsNotNull(ImageBinder.class);
    // Clears the tags set on the layout's views so they no longer carry binding markers.
    this.cancelButton.setTag(null);
    this.dismissImage.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.descriptionBottomView.setTag(null);
    this.descriptionTopView.setTag(null);
    this.titleView.setTag(null);

    setRootTag(root);
    // Forces the first bind, so the views are filled once even before setData is called.
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x2L;
    }
    this.requestRebind();
  }


  @Override
  protected boolean onFieldChange(final int viewIndex, final Object stateObject,
      final int fieldIndex) {
    // No observable fields are tracked, so changes inside a DialogData after setData never trigger
    // a rebind; setData must be called again.
    return false;
  }

  @Override
  public void setData(DialogData data) {

    this.data = data;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // The data is stored before the dirty bit is set, so a bind triggered by this call sees the
    // new value.
    this.notifyPropertyChanged(4);
    super.requestRebind();

  }

  @Override
  protected void executeBindings() {
    final long dirtyFlags;

    // Copying and clearing the flags in one locked step means a setData arriving during this bind
    // sets a fresh bit and causes another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final DialogData dialogData = this.data;

    String stringTitle = null;
    boolean dialogDataTitleCapsOn = false;
    boolean titleVisible = false;

    // Top description
    String dialogDataDescriptionTop = null;
    boolean androidTextDescriptionTopViewVisibility = false;

    // bottom description
    String dialogDataDescriptionBottom = null;
    boolean androidTextDescriptionBottomViewVisibility = false;

    // Cancel button
    String stringCancelTitle = null;
    boolean cancelVisible = false;

    // Icon
    Integer dialogDataIcon = null;
    boolean iconVisible = false;
    int iconResource = 0;


    // With null data every value stays null, so all optional views are hidden and the icon
    // resource is 0.
    if ((dirtyFlags & 0x3L) != 0) {
      if (dialogData != null) {
        stringTitle = dialogData.getTitle();
        stringCancelTitle = dialogData.getCancelTitle();
        dialogDataDescriptionTop = dialogData.getDescriptionTop();
        dialogDataTitleCapsOn = dialogData.getTitleCapsOn();
        dialogDataDescriptionBottom = dialogData.getDescriptionBottom();
        dialogDataIcon = dialogData.getIcon();
      }

      // Icon
      iconResource = ViewDataBinding.safeUnbox(dialogDataIcon);
      iconVisible = dialogDataIcon != null;

      // Cancel button
      cancelVisible = !TextUtils.isEmpty(stringCancelTitle);

      // Top Description
      androidTextDescriptionTopViewVisibility = !TextUtils.isEmpty(dialogDataDescriptionTop);

      // Bottom Description
      androidTextDescriptionBottomViewVisibility = !TextUtils.isEmpty(dialogDataDescriptionBottom);

      // Title
      titleVisible = !TextUtils.isEmpty(stringTitle);
    }

    if ((dirtyFlags & 0x3L) != 0) {

      // Cancel Button
      TextBindingAdapter.setText(this.cancelButton, stringCancelTitle);
      ViewBindingAdapters.getInstance().setVisible(this.cancelButton, cancelVisible);

      // Icon
      ViewBindingAdapters.getInstance().setImageResource(this.dismissImage, iconResource);
      ViewBindingAdapters.getInstance().setVisible(this.dismissImage, iconVisible);


      // Bottom description
      TextBindingAdapter.setText(this.descriptionBottomView, dialogDataDescriptionBottom);
      ViewBindingAdapters.getInstance().setVisible(this.descriptionBottomView, androidTextDescriptionBottomViewVisibility);

      // Top description
      TextBindingAdapter.setText(this.descriptionTopView, dialogDataDescriptionTop);
      ViewBindingAdapters.getInstance().setVisible(this.descriptionTopView, androidTextDescriptionTopViewVisibility);

      // Title
      TextBindingAdapter.setText(this.titleView, stringTitle);
      ViewBindingAdapters.getInstance().setVisible(this.titleView, titleVisible);

      // Sets allCaps value of text
      if (getBuildSdkInt() >= 14) {
        this.titleView.setAllCaps(dialogDataTitleCapsOn);
      }
    }
  }


  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

}
