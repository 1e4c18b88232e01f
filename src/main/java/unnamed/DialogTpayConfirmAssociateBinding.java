/*
 * Holds typed references to the views of one inflated dialog layout, so callers reach them as
 * fields instead of looking them up by ID. inflate() inflates the layout, optionally adds it to a
 * parent, then passes the root to bind(). bind() finds each of twenty-four child views by resource
 * ID in a fixed order and hands them to the private constructor. An instance exists only when all
 * of them were found; otherwise bind() throws NullPointerException naming the first absent ID. The
 * root view must be a FrameLayout, because bind() casts it to one.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

public final class DialogTpayConfirmAssociateBinding implements ViewBinding {
  /**
   * The layout root that getRoot() returns; it is the only view typed as FrameLayout, and it comes
   * from the cast in bind().
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every view field is final and is assigned once in the constructor, so an instance stays tied
   * to the views of the one root it was bound to.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Group pointGroup;

  @NonNull
  public final ImageView pointImage;

  @NonNull
  public final ImageView dismissImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView msisdnText;

  @NonNull
  public final TextView paymentMethodText;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView confirmTitleText;

  @NonNull
  public final TextView topUpAmountText;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final View thirdView;

  @NonNull
  public final View fourthView;

  /**
   * Private, so instances come only from bind(), which has already checked each argument for null;
   * the constructor only stores them and makes no checks of its own.
   */
  private DialogTpayConfirmAssociateBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrier1, @NonNull Barrier barrier2, @NonNull Barrier barrier3,
      @NonNull Barrier barrier4, @NonNull Button confirmButton, @NonNull Group pointGroup,
      @NonNull ImageView pointImage, @NonNull ImageView dismissImage,
      @NonNull ConstraintLayout contentLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView msisdnText,
      @NonNull TextView paymentMethodText, @NonNull TextView pointsText,
      @NonNull TextView titleText, @NonNull TextView confirmTitleText,
      @NonNull TextView topUpAmountText, @NonNull View firstView, @NonNull View secondView,
      @NonNull View thirdView, @NonNull View fourthView) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.barrier3 = barrier3;
    this.barrier4 = barrier4;
    this.confirmButton = confirmButton;
    this.pointGroup = pointGroup;
    this.pointImage = pointImage;
    this.dismissImage = dismissImage;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.msisdnText = msisdnText;
    this.paymentMethodText = paymentMethodText;
    this.pointsText = pointsText;
    this.titleText = titleText;
    this.confirmTitleText = confirmTitleText;
    this.topUpAmountText = topUpAmountText;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.fourthView = fourthView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTpayConfirmAssociateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout's own root rather than the parent; a
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(LayoutIds3.dialog_tpay_confirm_associate, parent, false);
    // Although parent is marked nullable, passing true with a null parent reaches addView on null
    // and throws NullPointerException, so a caller that asks to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if a view is missing, the exception is thrown
    // with the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogTpayConfirmAssociateBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the ID just tried,
    // which lets the code after the block report that exact view; reaching the return inside the
    // block means every lookup succeeded.
    missingId: {
      // The order of lookups decides which ID is reported: if both barrier2 and tvTitle are
      // absent, the message names barrier2, because the lookups stop at the first failure.
      id = ResourceIds.barrier1;
      // findChildViewById searches the descendants of rootView; the cast throws ClassCastException
      // if a view with this ID exists but is not a Barrier.
      Barrier barrier1 = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = ResourceIds.barrier2;
      Barrier barrier2 = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = ResourceIds.barrier3;
      Barrier barrier3 = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = ResourceIds.barrier4;
      Barrier barrier4 = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (barrier4 == null) {
        break missingId;
      }

      id = ResourceIds.btConfirm;
      Button confirmButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ResourceIds.groupPoint;
      Group pointGroup = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pointGroup == null) {
        break missingId;
      }

      id = ResourceIds.imagePoint;
      ImageView pointImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pointImage == null) {
        break missingId;
      }

      id = ResourceIds.imgDismissDialog;
      ImageView dismissImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dismissImage == null) {
        break missingId;
      }

      id = ResourceIds.layoutContent;
      ConstraintLayout contentLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.progressBar;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.textView5;
      TextView textView5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = ResourceIds.textView6;
      TextView textView6 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = ResourceIds.textView7;
      TextView textView7 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = ResourceIds.textView8;
      TextView textView8 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = ResourceIds.tvMsisdn;
      TextView msisdnText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (msisdnText == null) {
        break missingId;
      }

      id = ResourceIds.tvPaymentMethod;
      TextView paymentMethodText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodText == null) {
        break missingId;
      }

      id = ResourceIds.tvPoints;
      TextView pointsText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.tvTitleConfirm;
      TextView confirmTitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirmTitleText == null) {
        break missingId;
      }

      id = ResourceIds.tvTopUpAmount;
      TextView topUpAmountText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topUpAmountText == null) {
        break missingId;
      }

      id = ResourceIds.view1;
      // The four plain views are kept as View with no cast, so a view of any type carrying these
      // IDs is accepted.
      View firstView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = ResourceIds.view2;
      View secondView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = ResourceIds.view3;
      View thirdView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      id = ResourceIds.view4;
      View fourthView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fourthView == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all lookups succeed, so a layout whose root is
      // another type fails here with ClassCastException rather than with the missing-view message.
      return new DialogTpayConfirmAssociateBinding((FrameLayout) rootView, barrier1, barrier2,
          barrier3, barrier4, confirmButton, pointGroup, pointImage, dismissImage, contentLayout,
          progressBar, textView5, textView6, textView7, textView8, msisdnText, paymentMethodText,
          pointsText, titleText, confirmTitleText, topUpAmountText, firstView, secondView,
          thirdView, fourthView);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for a readable
    // message; it throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException marks a required view as absent, in keeping with the @NonNull contract
    // on each field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
