/*
 * View binding for a card-section layout. inflate creates the layout and bind looks up its five
 * required children by ID, throwing with the missing view's resource name if any one is absent.
 * The resulting object holds typed references to the root ConstraintLayout and each child.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rd.PageIndicatorView;

public final class HomeCardsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivArrow;

  public final PageIndicatorView pageIndicatorView;

  public final RecyclerView recyclerViewHomeCards;

  public final TextView tvSeeMore;

  public final TextView tvTitle;

  private HomeCardsBinding(ConstraintLayout rootView, ImageView ivArrow,
      PageIndicatorView pageIndicatorView, RecyclerView recyclerViewHomeCards,
      TextView tvSeeMore, TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.pageIndicatorView = pageIndicatorView;
    this.recyclerViewHomeCards = recyclerViewHomeCards;
    this.tvSeeMore = tvSeeMore;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HomeCardsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {

    // Passing parent without attaching lets the inflater use parent for the layout params without
    // adding the view. The view is then added only when attachToParent is true.
    View root = inflater.inflate(LayoutIds3.home_cards_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeCardsBinding bind(View rootView) {
    // id is set before each lookup, so after a break it still names the view that was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below, and only a full set of
    // five views reaches the return.
    missingId: {
      id = ResourceIds.ivArrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ResourceIds.pageIndicatorView;
      PageIndicatorView pageIndicatorView = (PageIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = ResourceIds.recyclerViewHomeCards;
      RecyclerView recyclerViewHomeCards = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHomeCards == null) {
        break missingId;
      }

      id = ResourceIds.tvSeeMore;
      TextView tvSeeMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind needs the layout's top-level view to be one.
      return new HomeCardsBinding((ConstraintLayout) rootView, ivArrow, pageIndicatorView,
          recyclerViewHomeCards, tvSeeMore, tvTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
