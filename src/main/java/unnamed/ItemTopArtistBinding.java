/*
 * Binds the item_top_artist layout, whose root is itself the single TextView, so no child lookups
 * are needed. inflate parses the layout with the parent only for layout params, attaches it when
 * asked, and hands the root to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for item_top_artist: an artist of the caller tunes home (TopArtistsAdapter). */
public final class ItemTopArtistBinding implements ViewBinding {
  private final TextView rootView;

  private ItemTopArtistBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ItemTopArtistBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_top_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTopArtistBinding bind(View rootView) {
    // The only step is a cast, so a root that is not a TextView throws ClassCastException here.
    return new ItemTopArtistBinding((TextView) rootView);
  }
}
