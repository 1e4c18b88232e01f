/*
 * Binds the song details dialog layout and keeps it in step with a SongDetailsViewModel. bind
 * looks up two image views, three text views and five buttons, and fails on the first one that is
 * absent. Once both a view model and a lifecycle owner are set, observe attaches LiveData
 * observers that write the selected song's title and artist, the price text, the play or pause
 * icon, and the buy and gift buttons' visibility. The two may be set in either order.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/** Binding for alert_my_tune_song_details (SongDetailsDialogFragment): the song, its price, play, buy, gift, special caller, caller group and favourite. */
public final class SongDetailsBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ImageView closeButton;
  public final TextView tvSongTitle;
  public final TextView tvArtistName;
  public final TextView tvPrice;
  public final ImageView playButton;
  public final MaterialButton buyButton;
  public final MaterialButton giftButton;
  public final MaterialButton setAsTuneButton;
  public final MaterialButton groupCallerButton;
  public final MaterialButton favoriteButton;

  private SongDetailsBinding(LinearLayout rootView, ImageView closeButton, TextView tvSongTitle, TextView tvArtistName, TextView tvPrice, ImageView playButton, MaterialButton buyButton, MaterialButton giftButton, MaterialButton setAsTuneButton, MaterialButton groupCallerButton, MaterialButton favoriteButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.tvSongTitle = tvSongTitle;
    this.tvArtistName = tvArtistName;
    this.tvPrice = tvPrice;
    this.playButton = playButton;
    this.buyButton = buyButton;
    this.giftButton = giftButton;
    this.setAsTuneButton = setAsTuneButton;
    this.groupCallerButton = groupCallerButton;
    this.favoriteButton = favoriteButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SongDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it gets the parent's layout params, then added when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.alert_my_tune_song_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SongDetailsBinding bind(View rootView) {
    int id;
    // Each id is assigned before its lookup, so the thrown NullPointerException names the first
    // required view the layout lacks, checked in field order.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.tvSongTitle;
      TextView tvSongTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSongTitle == null) {
        break missingId;
      }
      id = R.id.tvArtistName;
      TextView tvArtistName = ViewBindings.findChildViewById(rootView, id);
      if (tvArtistName == null) {
        break missingId;
      }
      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }
      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }
      id = R.id.buyButton;
      MaterialButton buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }
      id = R.id.giftButton;
      MaterialButton giftButton = ViewBindings.findChildViewById(rootView, id);
      if (giftButton == null) {
        break missingId;
      }
      id = R.id.setAsTuneButton;
      MaterialButton setAsTuneButton = ViewBindings.findChildViewById(rootView, id);
      if (setAsTuneButton == null) {
        break missingId;
      }
      id = R.id.groupCallerButton;
      MaterialButton groupCallerButton = ViewBindings.findChildViewById(rootView, id);
      if (groupCallerButton == null) {
        break missingId;
      }
      id = R.id.favoriteButton;
      MaterialButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so a layout with another root type fails here with a
      // ClassCastException.
      return new SongDetailsBinding((LinearLayout) rootView, closeButton, tvSongTitle, tvArtistName, tvPrice, playButton, buyButton, giftButton, setAsTuneButton, groupCallerButton, favoriteButton);
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }

  private mm.cws.telenor.app.mytune.details.SongDetailsViewModel viewModel;
  private androidx.lifecycle.LifecycleOwner lifecycleOwner;

  public mm.cws.telenor.app.mytune.details.SongDetailsViewModel getViewModel() {
    return viewModel;
  }

  public void setViewModel(mm.cws.telenor.app.mytune.details.SongDetailsViewModel viewModel) {
    this.viewModel = viewModel;
    // Both setters call observe, and it does nothing until the other value is also set, so
    // whichever setter runs second attaches the observers.
    observe();
  }

  public androidx.lifecycle.LifecycleOwner getLifecycleOwner() {
    return lifecycleOwner;
  }

  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    this.lifecycleOwner = lifecycleOwner;
    observe();
  }

  /** Shows the selected song, its price, whether it plays and whether it can be bought. */
  private void observe() {
    // Until both are present there is no owner to observe with, so the first setter call returns
    // here.
    if (viewModel == null || lifecycleOwner == null) {
      return;
    }
    viewModel.getSelectedSong().observe(lifecycleOwner, song -> {
      // A null song clears both texts instead of keeping the previous song's.
      tvSongTitle.setText(song == null ? null : song.getSongTitle());
      tvArtistName.setText(song == null ? null : song.getArtistName());
    });
    // The price text is passed through as given, so a null value clears it.
    viewModel.getPriceText().observe(lifecycleOwner, tvPrice::setText);
    // Only an explicit TRUE from getEnabled shows the pause icon, and false or null shows play.
    viewModel.getEnabled().observe(lifecycleOwner, playing ->
        playButton.setImageResource(Boolean.TRUE.equals(playing) ? DrawableResources.ic_pause : DrawableResources.ic_play));
    viewModel.getSecondaryFlag().observe(lifecycleOwner, showBuy -> {
      // Only an explicit FALSE hides buy and gift together, using GONE so they take no space, and
      // null leaves them visible.
      int visibility = Boolean.FALSE.equals(showBuy) ? View.GONE : View.VISIBLE;
      buyButton.setVisibility(visibility);
      giftButton.setVisibility(visibility);
    });
  }

}
