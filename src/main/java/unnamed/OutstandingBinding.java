/*
 * View binding for the outstanding layout: bind looks up the pack image, the outstanding container
 * and the message and title text views under a RelativeLayout root, and the instance exposes them
 * as final fields. The lookups run in order inside a labelled block. The first missing view breaks
 * out, and its id is turned into a resource name for the exception.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class OutstandingBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView imgPack;

  public final LinearLayout rlOutstanding;

  public final TextView tvOutstandingMessage;

  public final TextView tvOutstandingTitle;

  private OutstandingBinding(RelativeLayout rootView, ImageView imgPack,
      LinearLayout rlOutstanding, TextView tvOutstandingMessage,
      TextView tvOutstandingTitle) {
    this.rootView = rootView;
    this.imgPack = imgPack;
    this.rlOutstanding = rlOutstanding;
    this.tvOutstandingMessage = tvOutstandingMessage;
    this.tvOutstandingTitle = tvOutstandingTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static OutstandingBinding bind(View rootView) {
    // Each lookup first assigns its id here, so after a break this still holds the failing id; for
    // example, a missing title view reports tvOutstandingTitle.
    int id;
    missingId: {
      id = ResourceIds.imgPack;
      ImageView imgPack = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgPack == null) {
        break missingId;
      }

      id = ResourceIds.rlOutstanding;
      LinearLayout rlOutstanding = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rlOutstanding == null) {
        break missingId;
      }

      id = ResourceIds.tvOutStandingMessage;
      TextView tvOutstandingMessage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvOutstandingMessage == null) {
        break missingId;
      }

      id = ResourceIds.tvOutstandingTitle;
      TextView tvOutstandingTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvOutstandingTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type throws ClassCastException
      // here.
      return new OutstandingBinding((RelativeLayout) rootView, imgPack, rlOutstanding,
          tvOutstandingMessage, tvOutstandingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
