/*
 * Binds the grand prize layout's two views, the prize image and the ticket text. inflate makes the
 * tree and bind looks each view up, throwing if either is absent.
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

/** Binding for fragment_bike_rush_grand_prize: the grand prize's image and the user's grand tickets. */
public final class BikeRushGrandPrizeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivPrizeImage;

  @NonNull
  public final TextView grandTicketsText;

  private BikeRushGrandPrizeBinding(@NonNull View rootView, @NonNull ImageView ivPrizeImage, @NonNull TextView grandTicketsText) {
    this.rootView = rootView;
    this.ivPrizeImage = ivPrizeImage;
    this.grandTicketsText = grandTicketsText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BikeRushGrandPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BikeRushGrandPrizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bike_rush_grand_prize, parent, false);
    // When the caller asks to attach, the root is added to parent here instead of by the inflater;
    // parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BikeRushGrandPrizeBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order fixes which ID is reported: with both views missing, the exception names
    // iv_prize_image, because the block is left at the first failure.
    missingId: {
      id = R.id.iv_prize_image;
      ImageView ivPrizeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPrizeImage == null) {
        break missingId;
      }
      id = R.id.grand_tickets_text;
      TextView grandTicketsText = ViewBindings.findChildViewById(rootView, id);
      if (grandTicketsText == null) {
        break missingId;
      }
      return new BikeRushGrandPrizeBinding(rootView, ivPrizeImage, grandTicketsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the layout and this binding disagree about the required
    // IDs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
