/*
 * Wraps the views of an inflated buy-song layout and, once both a view model and a lifecycle owner
 * are set, keeps them in step with the view model's LiveData. inflate or bind finds six required
 * views by ID and fails fast if any is absent. setViewModel and setLifecycleOwner may be called in
 * either order. The observers start only when the second of the two has been set, and the first
 * call does nothing. The message LiveData fills the title and price, while the loading-state
 * LiveData switches the form between its gift and plain-purchase look.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/** Binding for alert_my_tune_buy_song (BuySongDialogFragment): the song and its price, the recipient of a gift, the contact picker and the buy button. */
public final class AlertMyTuneBuySongBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ImageView coverImage;
  public final TextView tvSongTitle;
  public final TextView tvPrice;
  public final EditText etUserNumber;
  public final MaterialButton submitButton;
  public final MaterialButton cancelButton;

  private AlertMyTuneBuySongBinding(LinearLayout rootView, ImageView coverImage, TextView tvSongTitle, TextView tvPrice, EditText etUserNumber, MaterialButton submitButton, MaterialButton cancelButton) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.tvSongTitle = tvSongTitle;
    this.tvPrice = tvPrice;
    this.etUserNumber = etUserNumber;
    this.submitButton = submitButton;
    this.cancelButton = cancelButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so that bind always receives the layout root itself; when
   * attachToParent is true the parent must be non-null, since addView is then called on it.
   */
  public static AlertMyTuneBuySongBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_my_tune_buy_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AlertMyTuneBuySongBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so the exception below names the first
    // missing view in this order; a break skips the return and lands on the throw.
    missingId: {
      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }
      id = R.id.tvSongTitle;
      TextView tvSongTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSongTitle == null) {
        break missingId;
      }
      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }
      id = R.id.etUserNumber;
      EditText etUserNumber = ViewBindings.findChildViewById(rootView, id);
      if (etUserNumber == null) {
        break missingId;
      }
      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AlertMyTuneBuySongBinding((LinearLayout) rootView, coverImage, tvSongTitle, tvPrice, etUserNumber, submitButton, cancelButton);
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }

  private mm.cws.telenor.app.mytune.buy.BuySongViewModel viewModel;
  private androidx.lifecycle.LifecycleOwner lifecycleOwner;

  public mm.cws.telenor.app.mytune.buy.BuySongViewModel getViewModel() {
    return viewModel;
  }

  public void setViewModel(mm.cws.telenor.app.mytune.buy.BuySongViewModel viewModel) {
    this.viewModel = viewModel;
    observe();
  }

  public androidx.lifecycle.LifecycleOwner getLifecycleOwner() {
    return lifecycleOwner;
  }

  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    this.lifecycleOwner = lifecycleOwner;
    observe();
  }

  /** Shows the song (the view model's message) and, for a gift, the recipient's number row. */
  private void observe() {
    // While either dependency is unset there is nothing to observe on; the other setter calls this
    // method again.
    if (viewModel == null || lifecycleOwner == null) {
      return;
    }
    viewModel.getMessage().observe(lifecycleOwner, song -> {
      tvSongTitle.setText(song == null ? null : song.getSongTitle());
      // A null song or a null price clears the text instead of showing "null".
      tvPrice.setText(song == null || song.getPrice() == null ? null : song.getPrice().toString());
    });
    viewModel.getLoadingState().observe(lifecycleOwner, isGift -> {
      // Only an explicit TRUE shows the number field and submit button; false and null both hide
      // them with GONE, so they take no space.
      int visibility = Boolean.TRUE.equals(isGift) ? View.VISIBLE : View.GONE;
      etUserNumber.setVisibility(visibility);
      submitButton.setVisibility(visibility);
      // The cancel button's label follows the same flag: the gift text for TRUE, the buy-now text
      // otherwise.
      cancelButton.setText(Boolean.TRUE.equals(isGift) ? StringResourceIds.gift : StringResourceIds.buy_now);
    });
  }

}
