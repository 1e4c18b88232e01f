/*
 * Holds typed references to the my_tune_favorite layout's views: a fragment container and an
 * included empty-state layout wrapped in its own binding. inflate builds the view tree and passes
 * it to bind. bind looks up each required child by id and throws, naming the missing view's
 * resource, if one is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for my_tune_favorite (MyTuneFavoriteFragment): the favourite songs and the note when there are none. */
public final class MyTuneFavoriteBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final FragmentContainerView songListContainer;
  public final LayoutEmptyViewBinding emptyLayout;

  private MyTuneFavoriteBinding(FrameLayout rootView, FragmentContainerView songListContainer,
      LayoutEmptyViewBinding emptyLayout) {
    this.rootView = rootView;
    this.songListContainer = songListContainer;
    this.emptyLayout = emptyLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static MyTuneFavoriteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root only on request, so bind always gets the layout's own
    // root; with attachToParent true a null parent throws.
    View root = inflater.inflate(R.layout.my_tune_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MyTuneFavoriteBinding bind(View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of this block leaves id naming the first
    // child not found.
    missingId: {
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
      // The root is cast to FrameLayout, so bind on a view of another type throws
      // ClassCastException.
      return new MyTuneFavoriteBinding((FrameLayout) rootView, songListContainer, LayoutEmptyViewBinding.bind(emptyLayout));
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
