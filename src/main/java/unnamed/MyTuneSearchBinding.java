/*
 * Holds typed references to the my_tune_search layout's views: a fragment container plus included
 * loading and empty layouts, each wrapped in its own binding. inflate builds the tree and calls
 * bind. bind looks the children up in a fixed order (container, loading, empty) and throws at the
 * first one missing. That keeps the fields non-null for callers.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for my_tune_search (MyTuneSearchFragment): the matching songs' list, its loading and empty views. */
public final class MyTuneSearchBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final FragmentContainerView fragmentContainer;
  public final LoadingItemBinding layoutLoading;
  public final LayoutEmptyViewBinding layoutEmpty;

  private MyTuneSearchBinding(FrameLayout rootView, FragmentContainerView fragmentContainer,
      LoadingItemBinding layoutLoading, LayoutEmptyViewBinding layoutEmpty) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.layoutLoading = layoutLoading;
    this.layoutEmpty = layoutEmpty;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static MyTuneSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the root only on request means bind sees the layout root;
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.my_tune_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MyTuneSearchBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was missing; e.g. a
    // layout lacking layoutLoading reports that name and never checks layoutEmpty.
    missingId: {
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }
      id = R.id.layoutLoading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      id = R.id.layoutEmpty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Included layouts are found as plain views and then bound, so a fault inside one surfaces
      // from its own bind.
      return new MyTuneSearchBinding((FrameLayout) rootView, fragmentContainer,
          LoadingItemBinding.bind(layoutLoading), LayoutEmptyViewBinding.bind(layoutEmpty));
    }
    // The message resolves the numeric id to its resource name, so the error names the view rather
    // than an integer.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
