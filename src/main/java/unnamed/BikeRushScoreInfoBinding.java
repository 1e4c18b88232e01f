/*
 * Wraps the inflated score-info layout, looking up its eight required child views once so callers
 * reach them as plain fields, and can tie three of its text views to a host view model. inflate
 * always inflates unattached and hands the root to bind, which throws if any required ID is
 * absent. The view model and the lifecycle owner may be set in either order: each setter re-runs
 * observe, and observation starts only once both are non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.LifecycleOwner;
import mm.cws.telenor.app.game.bikerush.BikeRushHostViewModel;

/** Binding for fragment_bike_rush_score_info: the lives, coins and info line of the host view model (set with setViewModel and setLifecycleOwner, as data binding does), music, how to play, buy more and coin share. */
public final class BikeRushScoreInfoBinding implements ViewBinding {
  /**
   * The layout's root as it was inflated; getRoot returns this same view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView couponBalance;

  @NonNull
  public final TextView totalCoins;

  @NonNull
  public final TextView marquee;

  @NonNull
  public final CheckBox music;

  @NonNull
  public final View howToPlay;

  @NonNull
  public final View buyMore;

  @NonNull
  public final View coinShare;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private BikeRushScoreInfoBinding(@NonNull View rootView, @NonNull ImageView back, @NonNull TextView couponBalance, @NonNull TextView totalCoins, @NonNull TextView marquee, @NonNull CheckBox music, @NonNull View howToPlay, @NonNull View buyMore, @NonNull View coinShare) {
    this.rootView = rootView;
    this.back = back;
    this.couponBalance = couponBalance;
    this.totalCoins = totalCoins;
    this.marquee = marquee;
    this.music = music;
    this.howToPlay = howToPlay;
    this.buyMore = buyMore;
    this.coinShare = coinShare;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BikeRushScoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BikeRushScoreInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root afterwards means bind always receives
    // the layout's own root, whether or not it ends up in parent.
    View root = inflater.inflate(R.layout.fragment_bike_rush_score_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BikeRushScoreInfoBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, id still holds the ID of the view that
    // was not found and the exception can name it.
    int id;
    // The lookups run in order, and the first missing view breaks out of this labeled block,
    // skipping the constructor; for example, if coupon_balance is absent, id holds
    // R.id.coupon_balance and the error reports that resource name.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }
      id = R.id.coupon_balance;
      TextView couponBalance = ViewBindings.findChildViewById(rootView, id);
      if (couponBalance == null) {
        break missingId;
      }
      id = R.id.total_coins;
      TextView totalCoins = ViewBindings.findChildViewById(rootView, id);
      if (totalCoins == null) {
        break missingId;
      }
      id = R.id.marquee;
      TextView marquee = ViewBindings.findChildViewById(rootView, id);
      if (marquee == null) {
        break missingId;
      }
      id = R.id.music;
      CheckBox music = ViewBindings.findChildViewById(rootView, id);
      if (music == null) {
        break missingId;
      }
      id = R.id.how_to_play;
      View howToPlay = ViewBindings.findChildViewById(rootView, id);
      if (howToPlay == null) {
        break missingId;
      }
      id = R.id.buy_more;
      View buyMore = ViewBindings.findChildViewById(rootView, id);
      if (buyMore == null) {
        break missingId;
      }
      id = R.id.coin_share;
      View coinShare = ViewBindings.findChildViewById(rootView, id);
      if (coinShare == null) {
        break missingId;
      }
      return new BikeRushScoreInfoBinding(rootView, back, couponBalance, totalCoins, marquee, music, howToPlay, buyMore, coinShare);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Null until setViewModel is called, and while it is null observe returns without doing
   * anything.
   */
  @Nullable
  private BikeRushHostViewModel viewModel;

  @Nullable
  private LifecycleOwner lifecycleOwner;

  @Nullable
  private Boolean isInLandingFragment;

  @Nullable
  public BikeRushHostViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Calling observe here and in setLifecycleOwner means whichever of the two is set last starts
   * the observation.
   */
  public void setViewModel(@Nullable BikeRushHostViewModel viewModel) {
    this.viewModel = viewModel;
    observe();
  }

  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    this.lifecycleOwner = lifecycleOwner;
    observe();
  }

  @Nullable
  public Boolean getIsInLandingFragment() {
    return isInLandingFragment;
  }

  public void setIsInLandingFragment(@Nullable Boolean isInLandingFragment) {
    this.isInLandingFragment = isInLandingFragment;
  }

  /** The layout's expressions: the lives, the coins and the info line follow the view model. */
  private void observe() {
    // Both are needed: the sources come from the view model, and observing requires an owner.
    if (viewModel == null || lifecycleOwner == null) {
      return;
    }
    // Each LiveData value goes straight to setText on its view, and arrives while the owner is at
    // least started.
    viewModel.getCouponBalance().observe(lifecycleOwner, couponBalance::setText);
    viewModel.getTotalCoins().observe(lifecycleOwner, totalCoins::setText);
    viewModel.getInfoText().observe(lifecycleOwner, marquee::setText);
  }
}
