/*
 * Binds the fragment_your_packs layout's root ConstraintLayout and five required child views so
 * callers can use typed fields. inflate builds the view tree and hands it to bind. bind looks up
 * each child by ID in a fixed order and throws on the first one that is absent, naming its
 * resource. getRoot returns the root for the fragment to display.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A view binding for the fragment_your_packs layout.
 */
public final class FragmentYourPacksBinding implements ViewBinding {
  /**
   * The layout root; bind casts the given view to ConstraintLayout, so any other root type fails
   * there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the layoutNoDataFound ID and cast to TextView.
   */
  @NonNull
  public final TextView noDataText;

  @NonNull
  public final LinearLayout layoutSpinner;

  @NonNull
  public final RecyclerView yourPackHistoryList;

  @NonNull
  public final Spinner packSpinner;

  /**
   * Looked up by the tv_bike_rush_btm_button ID.
   */
  @NonNull
  public final TextView bikeRushButton;

  private FragmentYourPacksBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noDataText, @NonNull LinearLayout layoutSpinner,
      @NonNull RecyclerView yourPackHistoryList, @NonNull Spinner packSpinner,
      @NonNull TextView bikeRushButton) {
    this.rootView = rootView;
    this.noDataText = noDataText;
    this.layoutSpinner = layoutSpinner;
    this.yourPackHistoryList = yourPackHistoryList;
    this.packSpinner = packSpinner;
    this.bikeRushButton = bikeRushButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYourPacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the view by hand, so the result is bound the
    // same way either way.
    View root = inflater.inflate(R.layout.fragment_your_packs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYourPacksBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the exception below; reaching its end
    // means all five views were found.
    missingId: {
      id = R.id.layoutNoDataFound;
      TextView noDataText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.layoutSpinner;
      LinearLayout layoutSpinner = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinner == null) {
        break missingId;
      }

      id = R.id.rvYourPackHistory;
      RecyclerView yourPackHistoryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (yourPackHistoryList == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner packSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (packSpinner == null) {
        break missingId;
      }

      id = R.id.tv_bike_rush_btm_button;
      TextView bikeRushButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bikeRushButton == null) {
        break missingId;
      }

      return new FragmentYourPacksBinding((ConstraintLayout) rootView, noDataText, layoutSpinner,
          yourPackHistoryList, packSpinner, bikeRushButton);
    }
    // Turns the numeric ID into its resource name, for example a package-qualified id/spinner, for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
