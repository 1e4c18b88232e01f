/*
 * Binds a FrameLayout-rooted layout holding a fragment container and an included empty-state view,
 * which gets its own LayoutEmptyViewBinding. inflate inflates without attaching, adds the root to
 * parent when attachToParent is true, and hands the root to bind. bind looks up the two ids in
 * order and throws a NullPointerException naming the first one absent. Otherwise it casts the root
 * and binds the empty view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for ftue_tune_for_you (TunesForYouFragment): the tunes for you and the note when there are none. */
public final class FtueTuneForYouBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final FragmentContainerView songListContainer;
  public final LayoutEmptyViewBinding emptyView;

  private FtueTuneForYouBinding(FrameLayout rootView, FragmentContainerView songListContainer,
      LayoutEmptyViewBinding emptyView) {
    this.rootView = rootView;
    this.songListContainer = songListContainer;
    this.emptyView = emptyView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FtueTuneForYouBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ftue_tune_for_you, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FtueTuneForYouBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.songListContainer;
      FragmentContainerView songListContainer = ViewBindings.findChildViewById(rootView, id);
      if (songListContainer == null) {
        break missingId;
      }
      // The empty view is found as a plain View because its typed binding is built from it only on
      // the return line.
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      return new FtueTuneForYouBinding((FrameLayout) rootView, songListContainer, LayoutEmptyViewBinding.bind(emptyView));
    }
    // id holds whichever of the two lookups broke out of the block.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
