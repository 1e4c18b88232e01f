/*
 * Turns item_view_cinema_vod_parent into a row's title, see-more link and inner list. Both inflate
 * overloads end in bind, which finds each child by id and throws at once if one is absent.
 * CinemaParentListAdapter inflates this for its continue-watching row and its cinema rows, then
 * sets the title, the see-more click and the inner adapter through these fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;

/** Binding for item_view_cinema_vod_parent: a row's title, its see-more link and its titles. */
public final class CinemaSectionBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.TextView tvTitle;
  public final android.widget.TextView tvSeeMore;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  private CinemaSectionBinding(android.widget.LinearLayout rootView, android.widget.TextView tvTitle, android.widget.TextView tvSeeMore, androidx.recyclerview.widget.RecyclerView recyclerView) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvSeeMore = tvSeeMore;
    this.recyclerView = recyclerView;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent to build layout params from, so the root's layout_
   * attributes are not applied until the view is added somewhere.
   */
  public static CinemaSectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CinemaSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_cinema_vod_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The children are checked in order (title, see-more, list), so only the first missing id is
   * reported.
   */
  public static CinemaSectionBinding bind(View rootView) {
    android.widget.TextView tvTitle = rootView.findViewById(R.id.tvTitle);
    if (tvTitle == null) throw missing(rootView, R.id.tvTitle);
    android.widget.TextView tvSeeMore = rootView.findViewById(R.id.tvSeeMore);
    if (tvSeeMore == null) throw missing(rootView, R.id.tvSeeMore);
    androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
    if (recyclerView == null) throw missing(rootView, R.id.recyclerView);
    // The cast requires the layout's root to be a LinearLayout; any other root type throws
    // ClassCastException here.
    return new CinemaSectionBinding((android.widget.LinearLayout) rootView, tvTitle, tvSeeMore, recyclerView);
  }

  /**
   * getResourceName gives the id in package:type/name form, so the message names the missing view
   * rather than a bare number.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
