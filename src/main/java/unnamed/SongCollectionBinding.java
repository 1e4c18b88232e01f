/*
 * View binding for the song collection layout: a LinearLayout root holding a fragment container
 * and an included empty-state layout, which gets its own LayoutEmptyViewBinding. Both views are
 * required, and bind fails if either is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.LayoutEmptyViewBinding;

/** Binding for song_collection (SongCollectionFragment): the bought tunes and the empty note. */
public final class SongCollectionBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final FragmentContainerView fragmentContainer;
  public final LayoutEmptyViewBinding layoutEmpty;

  private SongCollectionBinding(LinearLayout rootView, FragmentContainerView fragmentContainer, LayoutEmptyViewBinding layoutEmpty) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.layoutEmpty = layoutEmpty;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so the root gets the parent's layout params, then adds the root
   * itself when attachToParent is true, and in that case parent must be non-null.
   */
  public static SongCollectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.song_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SongCollectionBinding bind(View rootView) {
    int id;
    // Each id is set before its lookup, so when a view is absent the thrown NullPointerException
    // names the first missing id. A root that is not a LinearLayout fails the cast instead.
    missingId: {
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }
      id = R.id.layoutEmpty;
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      LayoutEmptyViewBinding layoutEmpty = LayoutEmptyViewBinding.bind(layoutEmptyView);
      return new SongCollectionBinding((LinearLayout) rootView, fragmentContainer, layoutEmpty);
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
