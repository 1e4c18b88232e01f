/*
 * Holds the views of a layout rooted at a LinearLayout: a title, a fragment container for the song
 * list and an empty-state view wrapped in LayoutEmptyViewBinding. inflate inflates unattached,
 * adds the root to parent on request and calls bind. bind checks the three children in order and
 * throws NullPointerException naming the first missing ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for fragment_album_details (AlbumDetailsFragment): the album's title, its songs and the note when none match. */
public final class AlbumDetailsBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView titleText;
  public final FragmentContainerView songListContainer;
  public final LayoutEmptyViewBinding emptyLayout;

  private AlbumDetailsBinding(LinearLayout rootView, TextView titleText, FragmentContainerView songListContainer,
      LayoutEmptyViewBinding emptyLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.songListContainer = songListContainer;
    this.emptyLayout = emptyLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AlbumDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply the root's layout params while still
    // returning the inflated root for bind. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_album_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AlbumDetailsBinding bind(View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves the ID of the first missing view for
    // the message.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.songListContainer;
      FragmentContainerView songListContainer = ViewBindings.findChildViewById(rootView, id);
      if (songListContainer == null) {
        break missingId;
      }
      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Reached only when all three views exist. The cast requires the root to be a LinearLayout.
      return new AlbumDetailsBinding((LinearLayout) rootView, titleText, songListContainer,
          LayoutEmptyViewBinding.bind(emptyLayout));
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
