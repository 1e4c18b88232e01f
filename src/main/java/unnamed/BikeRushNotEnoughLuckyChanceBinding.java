/*
 * Binds the popup layout to six typed children: title, description, two buy buttons, the close
 * image and a theme image. bind looks them up one at a time in declaration order and stops at the
 * first absent one; inflate is the usual entry and delegates to bind once the tree exists.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for fragment_bike_rush_not_enough_lucky_chance: the no-lives popup. */
public final class BikeRushNotEnoughLuckyChanceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final Button btnBuyMore;

  @NonNull
  public final Button btnBuyPack;

  /**
   * The close control is an ImageView, not a Button, so callers attach their click listener to an
   * image.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView ivThemeSpecial2;

  private BikeRushNotEnoughLuckyChanceBinding(@NonNull View rootView, @NonNull TextView tvTitle, @NonNull TextView tvDesc, @NonNull Button btnBuyMore, @NonNull Button btnBuyPack, @NonNull ImageView btnClose, @NonNull ImageView ivThemeSpecial2) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.btnBuyMore = btnBuyMore;
    this.btnBuyPack = btnBuyPack;
    this.btnClose = btnClose;
    this.ivThemeSpecial2 = ivThemeSpecial2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BikeRushNotEnoughLuckyChanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout parameters from the layout file are not applied, and
    // the root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BikeRushNotEnoughLuckyChanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bike_rush_not_enough_lucky_chance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BikeRushNotEnoughLuckyChanceBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, on a break, it points at the view that failed. For
    // example, with tv_title, tv_desc and btn_buy_more present but btn_buy_pack absent, the
    // exception names btn_buy_pack.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }
      id = R.id.btn_buy_more;
      Button btnBuyMore = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyMore == null) {
        break missingId;
      }
      id = R.id.btn_buy_pack;
      Button btnBuyPack = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyPack == null) {
        break missingId;
      }
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.iv_theme_special2;
      ImageView ivThemeSpecial2 = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeSpecial2 == null) {
        break missingId;
      }
      // All six lookups passed; this is the only call of the private constructor.
      return new BikeRushNotEnoughLuckyChanceBinding(rootView, tvTitle, tvDesc, btnBuyMore, btnBuyPack, btnClose, ivThemeSpecial2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
