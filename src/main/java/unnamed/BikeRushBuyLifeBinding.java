/*
 * Binds the life purchase popup's layout to typed fields. inflate creates the view tree and hands
 * it to bind, which looks up each required child in turn and either builds the binding from all
 * eight views or throws, naming the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for fragment_bike_rush_buy_life: the life purchase popup. */
public final class BikeRushBuyLifeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView count;

  @NonNull
  public final View plus;

  @NonNull
  public final Button btOkay;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final ImageView ivThemeSpecial3;

  private BikeRushBuyLifeBinding(@NonNull View rootView, @NonNull TextView mainTitle, @NonNull TextView msg, @NonNull TextView count, @NonNull View plus, @NonNull Button btOkay, @NonNull ImageView ivClose, @NonNull ProgressBar progressBar4, @NonNull ImageView ivThemeSpecial3) {
    this.rootView = rootView;
    this.mainTitle = mainTitle;
    this.msg = msg;
    this.count = count;
    this.plus = plus;
    this.btOkay = btOkay;
    this.ivClose = ivClose;
    this.progressBar4 = progressBar4;
    this.ivThemeSpecial3 = ivThemeSpecial3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BikeRushBuyLifeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BikeRushBuyLifeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only lends layout parameters; the root is
    // added below only when asked, and bind always receives the layout's root view.
    View root = inflater.inflate(R.layout.fragment_bike_rush_buy_life, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BikeRushBuyLifeBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: every failed lookup breaks out to the throw, and id still holds the last
    // ID tried, so the message names the missing view. For example, if main_title and msg are
    // found but count is not, id is R.id.count when the block is left.
    missingId: {
      id = R.id.main_title;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }
      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }
      id = R.id.plus;
      // Typed as a plain View, so the plus element may be any view class in the layout.
      View plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }
      id = R.id.bt_okay;
      Button btOkay = ViewBindings.findChildViewById(rootView, id);
      if (btOkay == null) {
        break missingId;
      }
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.progress_bar4;
      ProgressBar progressBar4 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar4 == null) {
        break missingId;
      }
      id = R.id.iv_theme_special3;
      ImageView ivThemeSpecial3 = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeSpecial3 == null) {
        break missingId;
      }
      // Reached only when all eight lookups returned non-null, which matches the @NonNull fields.
      return new BikeRushBuyLifeBinding(rootView, mainTitle, msg, count, plus, btOkay, ivClose, progressBar4, ivThemeSpecial3);
    }
    // Turns the numeric ID into its resource name, package, type and entry, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
