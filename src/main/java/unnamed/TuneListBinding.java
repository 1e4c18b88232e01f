/*
 * Holds the tune list layout's views: the search box, the container that hosts the song list
 * fragment, and an included no-result layout bound through its own binding. inflate builds the
 * layout against parent without attaching it, adds it only on request, and hands it to bind. bind
 * looks up each child by id in order and throws, naming the first one that is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mm.cws.telenor.app.mytune.customview.MyTuneSearchView;

/** Binding for fragment_tune_list (TuneListFragment): the search box, a category's songs and the note when none match. */
public final class TuneListBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final MyTuneSearchView searchView;
  public final FragmentContainerView songListContainer;
  public final LayoutEmptyViewBinding noResultView;

  private TuneListBinding(LinearLayout rootView, MyTuneSearchView searchView, FragmentContainerView songListContainer,
      LayoutEmptyViewBinding noResultView) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.songListContainer = songListContainer;
    this.noResultView = noResultView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TuneListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root layout params from parent without adding it;
    // attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.fragment_tune_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TuneListBinding bind(View rootView) {
    int id;
    // Before each lookup, id is set to the view being searched for, so a break out of this block
    // leaves it naming the view the exception reports.
    missingId: {
      id = R.id.searchView;
      MyTuneSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      id = R.id.songListContainer;
      FragmentContainerView songListContainer = ViewBindings.findChildViewById(rootView, id);
      if (songListContainer == null) {
        break missingId;
      }
      id = R.id.noResultView;
      View noResultView = ViewBindings.findChildViewById(rootView, id);
      if (noResultView == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, and the no-result view is wrapped in its own binding so
      // its children are reached through noResultView.
      return new TuneListBinding((LinearLayout) rootView, searchView, songListContainer,
          LayoutEmptyViewBinding.bind(noResultView));
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
