/*
 * Binds fragment_redeem: a ScrollView root holding the logo and favourite images, partner, title
 * and description texts, the points text, the redeem button, a get-more-points text and a
 * ComposeView. inflate inflates the layout unattached, optionally adds it to the parent, and calls
 * bind. bind finds the nine children in field order and constructs the binding only once all are
 * present. That is why every field can be marked @NonNull.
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

/** Binding for fragment_redeem: the redeem page of a reward. */
public final class FragmentRedeemBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, with its concrete ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivFavourite;

  @NonNull
  public final TextView tvPartner;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRedeemWithPoints;

  @NonNull
  public final Button btnRedeem;

  @NonNull
  public final TextView tvGetMorePoint;

  @NonNull
  public final ComposeView composeView;

  private FragmentRedeemBinding(@NonNull ScrollView rootView, @NonNull ImageView ivLogo, @NonNull ImageView ivFavourite, @NonNull TextView tvPartner, @NonNull TextView tvTitle, @NonNull TextView tvDesc, @NonNull TextView tvRedeemWithPoints, @NonNull Button btnRedeem, @NonNull TextView tvGetMorePoint, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivFavourite = ivFavourite;
    this.tvPartner = tvPartner;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.tvRedeemWithPoints = tvRedeemWithPoints;
    this.btnRedeem = btnRedeem;
    this.tvGetMorePoint = tvGetMorePoint;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by inflate, so the root is attached exactly
    // once. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedeemBinding bind(@NonNull View rootView) {
    int id;
    // Every failed findChildViewById breaks out to the shared throw below, leaving id at the
    // failing lookup.
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }
      id = R.id.ivFavourite;
      ImageView ivFavourite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourite == null) {
        break missingId;
      }
      id = R.id.tvPartner;
      TextView tvPartner = ViewBindings.findChildViewById(rootView, id);
      if (tvPartner == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }
      id = R.id.tvRedeemWithPoints;
      TextView tvRedeemWithPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemWithPoints == null) {
        break missingId;
      }
      id = R.id.btnRedeem;
      Button btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }
      id = R.id.tvGetMorePoint;
      TextView tvGetMorePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvGetMorePoint == null) {
        break missingId;
      }
      // Looked up last, so a missing ComposeView is reported only after all the other views were
      // found.
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }
      // The cast to ScrollView throws ClassCastException if the layout's root is of another type.
      return new FragmentRedeemBinding((ScrollView) rootView, ivLogo, ivFavourite, tvPartner, tvTitle, tvDesc, tvRedeemWithPoints, btnRedeem, tvGetMorePoint, composeView);
    }
    // Example: if tvDesc is absent, id stays R.id.tvDesc, the lookups after it are skipped, and
    // the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
