/*
 * Holds the views of fragment_redeem_coupon under a ScrollView root. These are a logo, a redeem
 * image, the partner, reward title, coupon code and validity texts, copy and back buttons, and a
 * ComposeView. inflate builds the layout and passes it to bind. bind looks up each view in a fixed
 * order and either returns the binding or throws a NullPointerException naming the first ID it
 * could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for fragment_redeem_coupon: the coupon page. */
public final class RedeemCouponBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * btnRedeem is typed as an ImageView, so the view under that ID has to be an ImageView or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView btnRedeem;

  @NonNull
  public final TextView tvPartner;

  @NonNull
  public final TextView tvRewardTitle;

  @NonNull
  public final TextView tvCouponCode;

  @NonNull
  public final TextView tvValidity;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final Button btnBack;

  /**
   * The binding only finds this view; nothing here sets its content.
   */
  @NonNull
  public final ComposeView composeView;

  private RedeemCouponBinding(@NonNull ScrollView rootView, @NonNull ImageView ivLogo, @NonNull ImageView btnRedeem, @NonNull TextView tvPartner, @NonNull TextView tvRewardTitle, @NonNull TextView tvCouponCode, @NonNull TextView tvValidity, @NonNull Button btnCopy, @NonNull Button btnBack, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.btnRedeem = btnRedeem;
    this.tvPartner = tvPartner;
    this.tvRewardTitle = tvRewardTitle;
    this.tvCouponCode = tvCouponCode;
    this.tvValidity = tvValidity;
    this.btnCopy = btnCopy;
    this.btnBack = btnBack;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the explicit addView below attaches instead; passing
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_redeem_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemCouponBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a break out of missingId leaves the ID of the missing
    // view. For example, if every view up to tvValidity is found but btnCopy is missing, the
    // message names btnCopy.
    int id;
    missingId: {
      id = R.id.ivLogo;
      // ViewBindings.findChildViewById searches only the root's children, not the root itself.
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }
      id = R.id.btnRedeem;
      ImageView btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }
      id = R.id.tvPartner;
      TextView tvPartner = ViewBindings.findChildViewById(rootView, id);
      if (tvPartner == null) {
        break missingId;
      }
      id = R.id.tvRewardTitle;
      TextView tvRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTitle == null) {
        break missingId;
      }
      id = R.id.tvCouponCode;
      TextView tvCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCode == null) {
        break missingId;
      }
      id = R.id.tvValidity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }
      id = R.id.btnCopy;
      Button btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }
      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a ScrollView.
      return new RedeemCouponBinding((ScrollView) rootView, ivLogo, btnRedeem, tvPartner, tvRewardTitle, tvCouponCode, tvValidity, btnCopy, btnBack, composeView);
    }
    // Runs only after a break, so id names the view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
