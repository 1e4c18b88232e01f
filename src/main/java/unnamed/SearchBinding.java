/*
 * Gives SearchFragment typed access to its layout's search box, tab row and ViewPager2. inflate
 * creates the layout and then calls bind. bind looks up each required child in turn, then either
 * builds the binding or throws, naming the first child it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import mm.cws.telenor.app.mytune.customview.MyTuneSearchView;

/** Binding for fragment_my_tune_search (SearchFragment): the search box, the result tabs and their pages. */
public final class SearchBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final MyTuneSearchView searchView;
  public final TabLayout tabSearch;
  public final ViewPager2 vpSearch;

  private SearchBinding(LinearLayout rootView, MyTuneSearchView searchView, TabLayout tabSearch, ViewPager2 vpSearch) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.tabSearch = tabSearch;
    this.vpSearch = vpSearch;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and then added by hand, so parent still supplies layout params
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_my_tune_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchBinding bind(View rootView) {
    int id;
    // Each failed lookup leaves its id in id and breaks out, and the throw below reads that id's
    // resource name. For example, a layout lacking tabSearch fails naming tabSearch, even though
    // searchView was found.
    missingId: {
      id = R.id.searchView;
      MyTuneSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      id = R.id.tabSearch;
      TabLayout tabSearch = ViewBindings.findChildViewById(rootView, id);
      if (tabSearch == null) {
        break missingId;
      }
      id = R.id.vpSearch;
      ViewPager2 vpSearch = ViewBindings.findChildViewById(rootView, id);
      if (vpSearch == null) {
        break missingId;
      }
      return new SearchBinding((LinearLayout) rootView, searchView, tabSearch, vpSearch);
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
