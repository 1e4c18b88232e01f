/*
 * Inflates fragment_view_all_songs and checks that its two required children exist, wrapping the
 * included empty-state layout in its own binding. bind walks the ids in order, and on the first
 * one missing it throws with that id's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for fragment_view_all_songs (ViewAllSongsFragment): the songs handed over and the note when there are none. */
public final class ViewAllSongsBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final FragmentContainerView fragmentContainer;
  public final LayoutEmptyViewBinding emptyView;

  private ViewAllSongsBinding(FrameLayout rootView, FragmentContainerView fragmentContainer, LayoutEmptyViewBinding emptyView) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.emptyView = emptyView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewAllSongsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that bind sees the layout's own root, then added to
    // the parent by hand; a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_view_all_songs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewAllSongsBinding bind(View rootView) {
    int id;
    // The labelled block lets each failed lookup break out while id still holds the missing view's
    // id for the message.
    missingId: {
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      return new ViewAllSongsBinding((FrameLayout) rootView, fragmentContainer, LayoutEmptyViewBinding.bind(emptyView));
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
