/*
 * Holds the my_tune_song_list layout's root and its one RecyclerView. inflate builds the tree,
 * optionally adds it to parent, and hands the root to bind. bind finds the list by id and throws,
 * naming that id's resource, when it is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for my_tune_song_list (MyTuneSongListFragment): the song list. */
public final class MyTuneSongListBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final RecyclerView recyclerView;

  private MyTuneSongListBinding(FrameLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static MyTuneSongListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards keeps the returned root the
    // layout's own; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.my_tune_song_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MyTuneSongListBinding bind(View rootView) {
    int id;
    missingId: {
      // With a single required child, a break here always means the recycler view was not found.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The cast requires the root to be a FrameLayout; any other view type throws
      // ClassCastException.
      return new MyTuneSongListBinding((FrameLayout) rootView, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
