/*
 * Wraps the redeem dialog layout, a ScrollView root holding an image, three texts and two buttons,
 * as typed fields. Both inflate overloads inflate the layout and pass the root to bind. bind looks
 * up each child by id and builds the binding only when all six are found; otherwise it throws, and
 * callers read the fields to fill the dialog and wire its buttons.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for dialog_redeem: the redeem confirm and success dialogs. */
public final class DialogRedeemBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivAtomPoint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnCancel;

  /**
   * Private, so instances come only from bind, after it has checked every view.
   */
  private DialogRedeemBinding(@NonNull ScrollView rootView, @NonNull ImageView ivAtomPoint, @NonNull TextView tvTitle, @NonNull TextView tvPoints, @NonNull TextView tvMessage, @NonNull Button btnConfirm, @NonNull Button btnCancel) {
    this.rootView = rootView;
    this.ivAtomPoint = ivAtomPoint;
    this.tvTitle = tvTitle;
    this.tvPoints = tvPoints;
    this.tvMessage = tvMessage;
    this.btnConfirm = btnConfirm;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is never attached, so the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand afterwards makes inflate return the layout's own root
    // rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.dialog_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedeemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id on the view that failed: with tvPoints
    // absent the third check breaks and the exception carries tvPoints' resource name. Lookups run
    // in field order and only the first missing view is reported.
    missingId: {
      id = R.id.ivAtomPoint;
      ImageView ivAtomPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivAtomPoint == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }
      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
      // The root is cast without a check, so a root that is not a ScrollView throws
      // ClassCastException here.
      return new DialogRedeemBinding((ScrollView) rootView, ivAtomPoint, tvTitle, tvPoints, tvMessage, btnConfirm, btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
