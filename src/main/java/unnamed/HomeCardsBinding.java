package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rd.PageIndicatorView;

/**
 * Binding for the home cards layout. Once bind returns, every view field is non-null.
 */
public final class HomeCardsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView arrowImage;

  public final PageIndicatorView pageIndicator;

  public final RecyclerView cardsRecycler;

  public final TextView seeMoreText;

  public final TextView titleText;

  private HomeCardsBinding(ConstraintLayout rootView, ImageView arrowImage,
      PageIndicatorView pageIndicator, RecyclerView cardsRecycler,
      TextView seeMoreText, TextView titleText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.pageIndicator = pageIndicator;
    this.cardsRecycler = cardsRecycler;
    this.seeMoreText = seeMoreText;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HomeCardsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {

    // Inflated without attaching so that parent still supplies layout params. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(LayoutRes.home_cards_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeCardsBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before the null check, so the exception names the first missing
    // view in this order.
    missingId: {
      id = ViewIdRes.ivArrow;
      ImageView arrowImage = (ImageView) LayoutIds3.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = ViewIdRes.pageIndicatorView;
      PageIndicatorView pageIndicator = (PageIndicatorView) LayoutIds3.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = ViewIdRes.recyclerViewHomeCards;
      RecyclerView cardsRecycler = (RecyclerView) LayoutIds3.findChildViewById(rootView, id);
      if (cardsRecycler == null) {
        break missingId;
      }

      id = ViewIdRes.tvSeeMore;
      TextView seeMoreText = (TextView) LayoutIds3.findChildViewById(rootView, id);
      if (seeMoreText == null) {
        break missingId;
      }

      id = ViewIdRes.tvTitle;
      TextView titleText = (TextView) LayoutIds3.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new HomeCardsBinding((ConstraintLayout) rootView, arrowImage, pageIndicator,
          cardsRecycler, seeMoreText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
