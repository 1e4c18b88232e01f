/*
 * Wraps a song row from item_my_tune_song: a play button, the title, artist and price texts, and
 * share and delete buttons, all public fields for the list adapter. inflate and bind share one
 * path. inflate produces the view, and bind looks up all six children by id, building the binding
 * only if each is present and otherwise throwing with the missing id's resource name.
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

/** Binding for item_my_tune_song: a song row of SongListAdapter (play, title, artist, price, share, delete). */
public final class ItemMyTuneSongBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ImageView btnPlay;
  public final TextView tvSongTitle;
  public final TextView tvArtistName;
  public final TextView tvPrice;
  public final ImageView btnShare;
  public final ImageView btnDelete;

  private ItemMyTuneSongBinding(LinearLayout rootView, ImageView btnPlay, TextView tvSongTitle, TextView tvArtistName, TextView tvPrice, ImageView btnShare, ImageView btnDelete) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.tvSongTitle = tvSongTitle;
    this.tvArtistName = tvArtistName;
    this.tvPrice = tvPrice;
    this.btnShare = btnShare;
    this.btnDelete = btnDelete;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMyTuneSongBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached so parent still supplies layout params. It is added afterwards
    // only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_tune_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMyTuneSongBinding bind(View rootView) {
    int id;
    // Lookups run in field order, btnPlay through btnDelete. The first null breaks out with id
    // naming it, so if several views are missing only the earliest is reported.
    missingId: {
      id = R.id.btnPlay;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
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
      id = R.id.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }
      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }
      // Reached only when all six views were found. The root must be a LinearLayout or the cast
      // throws.
      return new ItemMyTuneSongBinding((LinearLayout) rootView, btnPlay, tvSongTitle, tvArtistName, tvPrice, btnShare, btnDelete);
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
