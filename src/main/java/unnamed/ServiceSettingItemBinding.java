package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the service-setting list item layout. inflate builds the view tree and hands it
 * to bind. bind looks up each required child by id and wraps the children, together with the root
 * CardView, in one object. If any child is missing, bind throws a NullPointerException that names
 * the missing resource.
 */
public final class ServiceSettingItemBinding implements ViewBinding {
  private final CardView rootView;

  public final Barrier barrierActions;

  public final CardView cardView;

  public final ImageView ivArrow;

  public final ImageView ivIcon;

  public final SwitchCompat switchButton;

  public final TextView tvTitle;

  public final TextView tvViewStatus;

  private ServiceSettingItemBinding(CardView rootView, Barrier barrierActions,
      CardView cardView, ImageView ivArrow, ImageView ivIcon,
      SwitchCompat switchButton, TextView tvTitle,
      TextView tvViewStatus) {
    this.rootView = rootView;
    this.barrierActions = barrierActions;
    this.cardView = cardView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.switchButton = switchButton;
    this.tvTitle = tvTitle;
    this.tvViewStatus = tvViewStatus;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ServiceSettingItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, then added by hand. parent must be non-null
    // whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.list_item_service_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ServiceSettingItemBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the view that was
    // not found, so all misses share the error path below.
    missingId: {
      id = R.id.barrierActions;
      Barrier barrierActions = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierActions == null) {
        break missingId;
      }

      // The root itself is the card, so it needs no lookup. The cast throws ClassCastException if
      // the layout root is not a CardView.
      CardView cardView = (CardView) rootView;

      id = R.id.ivArrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchCompat switchButton = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvViewStatus;
      TextView tvViewStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewStatus == null) {
        break missingId;
      }

      // The root CardView is passed twice: once as the root and once as the public cardView field.
      return new ServiceSettingItemBinding(cardView, barrierActions, cardView, ivArrow,
          ivIcon, switchButton, tvTitle, tvViewStatus);
    }
    // id holds the last id assigned before the break, so the message names exactly the view that
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
