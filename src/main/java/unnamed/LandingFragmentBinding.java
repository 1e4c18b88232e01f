/*
 * Binds the fragment_bike_rush_landing layout to its seven child views. Both inflate overloads
 * parse the layout with the parent used only for layout params and hand the root to bind. The
 * one-argument form passes no parent and never attaches. bind looks the views up by id in a fixed
 * order and throws on the first one absent, naming it by resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for fragment_bike_rush_landing: the Bike Rush hub's header, prize buttons, play and terms. */
public final class LandingFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView tvHeaderLogo;

  @NonNull
  public final ImageView ivGrandPrize;

  @NonNull
  public final ImageView ivGrandPrizeOverlay;

  @NonNull
  public final ImageView ivSeasonalPrize;

  /**
   * ivSeasonalWinner and ivPlay are typed as plain View, so any view type under those ids binds.
   * Callers get only View methods unless they cast.
   */
  @NonNull
  public final View ivSeasonalWinner;

  @NonNull
  public final View ivPlay;

  @NonNull
  public final TextView tvTnc;

  private LandingFragmentBinding(@NonNull View rootView, @NonNull ImageView tvHeaderLogo, @NonNull ImageView ivGrandPrize, @NonNull ImageView ivGrandPrizeOverlay, @NonNull ImageView ivSeasonalPrize, @NonNull View ivSeasonalWinner, @NonNull View ivPlay, @NonNull TextView tvTnc) {
    this.rootView = rootView;
    this.tvHeaderLogo = tvHeaderLogo;
    this.ivGrandPrize = ivGrandPrize;
    this.ivGrandPrizeOverlay = ivGrandPrizeOverlay;
    this.ivSeasonalPrize = ivSeasonalPrize;
    this.ivSeasonalWinner = ivSeasonalWinner;
    this.ivPlay = ivPlay;
    this.tvTnc = tvTnc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding manually keeps root the layout's own view, which bind
    // needs, instead of the parent.
    View root = inflater.inflate(R.layout.fragment_bike_rush_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingFragmentBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the missing view.
    int id;
    // Each failed lookup breaks to the throw below; the return is reached only when all seven
    // views are found.
    missingId: {
      id = R.id.tv_header_logo;
      ImageView tvHeaderLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLogo == null) {
        break missingId;
      }
      id = R.id.iv_grand_prize;
      ImageView ivGrandPrize = ViewBindings.findChildViewById(rootView, id);
      if (ivGrandPrize == null) {
        break missingId;
      }
      id = R.id.iv_grand_prize_overlay;
      ImageView ivGrandPrizeOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivGrandPrizeOverlay == null) {
        break missingId;
      }
      id = R.id.iv_seasonal_prize;
      ImageView ivSeasonalPrize = ViewBindings.findChildViewById(rootView, id);
      if (ivSeasonalPrize == null) {
        break missingId;
      }
      id = R.id.iv_seasonal_winner;
      // Looked up as a plain View, matching the field's declared type.
      View ivSeasonalWinner = ViewBindings.findChildViewById(rootView, id);
      if (ivSeasonalWinner == null) {
        break missingId;
      }
      id = R.id.iv_play;
      View ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }
      id = R.id.tv_tnc;
      TextView tvTnc = ViewBindings.findChildViewById(rootView, id);
      if (tvTnc == null) {
        break missingId;
      }
      return new LandingFragmentBinding(rootView, tvHeaderLogo, ivGrandPrize, ivGrandPrizeOverlay, ivSeasonalPrize, ivSeasonalWinner, ivPlay, tvTnc);
    }
    // getResourceName turns the numeric id into its resource name for the message, e.g. naming
    // iv_play when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
