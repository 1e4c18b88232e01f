/*
 * Binds the Tpay failed dialog layout to typed view references. inflate inflates the layout
 * without attaching it, optionally adds it to the parent, then calls bind. bind looks up each
 * required child by id, stops at the first one that is missing, and throws a NullPointerException
 * naming it.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TpayFailedDialogBinding implements ViewBinding {

  /**
   * Both this and dialogLayout refer to the view bind received.
   */
  private final ConstraintLayout root;

  public final Button btConfirm;

  public final ImageView imgDismissDialog;

  public final ConstraintLayout dialogLayout;

  public final TextView textView;

  public final TextView tvTitle;

  public final View view3;

  private TpayFailedDialogBinding(
      ConstraintLayout root,
      Button btConfirm,
      ImageView imgDismissDialog,
      ConstraintLayout dialogLayout,
      TextView textView,
      TextView tvTitle,
      View view3) {
    this.root = root;
    this.btConfirm = btConfirm;
    this.imgDismissDialog = imgDismissDialog;
    this.dialogLayout = dialogLayout;
    this.textView = textView;
    this.tvTitle = tvTitle;
    this.view3 = view3;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static TpayFailedDialogBinding bind(View rootView) {
    // Holds the id being looked up, so a break leaves it naming the missing view for the error
    // message.
    int id;
    missingId: {
      id = ResourceIds.btConfirm;
      Button btConfirm = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = ResourceIds.imgDismissDialog;
      ImageView imgDismissDialog = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgDismissDialog == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so it needs no null check and cannot
      // trigger the missing-view error; the cast fails if the root is not a ConstraintLayout.
      ConstraintLayout dialogLayout = (ConstraintLayout) rootView;

      id = ResourceIds.textView;
      TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.view3;
      // Kept as a plain View, so no widget cast is applied.
      View view3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      return new TpayFailedDialogBinding((ConstraintLayout) rootView, btConfirm, imgDismissDialog,
          dialogLayout, textView, tvTitle, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TpayFailedDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so bind always sees the layout root; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(LayoutIds3.dialog_tpay_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
