/*
 * Holds the views of a row layout rooted at a LinearLayout: a thumbnail image, a view-count
 * container and a text view. Both inflate overloads end in bind, which looks up each child with
 * findViewById. A missing child is thrown through missing, which builds an exception naming the
 * absent ID's resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;

/** Binding for item_view_cinema_vod_child: a title in a cinema row (CinemaListAdapter). */
public final class AllRewardsItemRecomposer implements ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.ImageView ivThumb;
  public final android.widget.LinearLayout layoutViewCount;
  public final android.widget.TextView tvRecode;

  private AllRewardsItemRecomposer(android.widget.LinearLayout rootView, android.widget.ImageView ivThumb, android.widget.LinearLayout layoutViewCount, android.widget.TextView tvRecode) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.layoutViewCount = layoutViewCount;
    this.tvRecode = tvRecode;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, so the root is never attached.
   */
  public static AllRewardsItemRecomposer inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AllRewardsItemRecomposer inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_cinema_vod_child, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AllRewardsItemRecomposer bind(View rootView) {
    android.widget.ImageView ivThumb = rootView.findViewById(R.id.ivThumb);
    // Checks run in field order, so the first missing view's ID is the one reported.
    if (ivThumb == null) throw missing(rootView, R.id.ivThumb);
    android.widget.LinearLayout layoutViewCount = rootView.findViewById(R.id.layoutViewCount);
    if (layoutViewCount == null) throw missing(rootView, R.id.layoutViewCount);
    android.widget.TextView tvRecode = rootView.findViewById(R.id.tvRecode);
    if (tvRecode == null) throw missing(rootView, R.id.tvRecode);
    return new AllRewardsItemRecomposer((android.widget.LinearLayout) rootView, ivThumb, layoutViewCount, tvRecode);
  }

  /**
   * Returns the exception rather than throwing it, so each caller writes throw missing(...) and
   * the compiler sees that branch end.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
