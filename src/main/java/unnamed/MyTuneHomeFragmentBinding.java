/*
 * Caches typed references to fourteen child views of an inflated layout rooted at a
 * NestedScrollView. It also holds a view model and lifecycle owner set by callers. inflate builds
 * the tree from fragment_my_tune_home and passes it to bind. bind looks each required id up in
 * turn, throws on the first one missing, and otherwise hands all the views to the private
 * constructor. The view model and lifecycle owner play no part in the lookup; they start null and
 * change only through their setters.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import mm.cws.telenor.app.mytune.customview.MyTuneSearchView;
import mm.cws.telenor.app.utils.MaskedCardView;

/** Binding for fragment_my_tune_home (MyTuneHomeFragment): search, my account and favourites, the home cards, categories, recommended songs, top artists and top songs. */
public final class MyTuneHomeFragmentBinding implements ViewBinding {
  /**
   * The view given to bind; getRoot returns it typed as a NestedScrollView.
   */
  private final NestedScrollView rootView;
  public final MyTuneSearchView searchView;
  public final MaskedCardView maskedCardTop;
  public final MaskedCardView maskedCardBottom;
  public final LinearLayout llCards;
  public final LinearLayout groupCategories;
  public final RecyclerView recyclerPrimary;
  public final LinearLayout groupRecommendedSongs;
  public final FragmentContainerView fragmentContainerRecommended;
  public final MaterialButton primaryButton;
  public final LinearLayout groupTopArtists;
  public final RecyclerView recyclerSecondary;
  public final LinearLayout groupTopSongs;
  public final FragmentContainerView fragmentContainerBottom;
  public final MaterialButton secondaryButton;

  /**
   * Only bind calls this, and only after every argument has passed its null check.
   */
  private MyTuneHomeFragmentBinding(NestedScrollView rootView, MyTuneSearchView searchView, MaskedCardView maskedCardTop, MaskedCardView maskedCardBottom, LinearLayout llCards, LinearLayout groupCategories, RecyclerView recyclerPrimary, LinearLayout groupRecommendedSongs, FragmentContainerView fragmentContainerRecommended, MaterialButton primaryButton, LinearLayout groupTopArtists, RecyclerView recyclerSecondary, LinearLayout groupTopSongs, FragmentContainerView fragmentContainerBottom, MaterialButton secondaryButton) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.maskedCardTop = maskedCardTop;
    this.maskedCardBottom = maskedCardBottom;
    this.llCards = llCards;
    this.groupCategories = groupCategories;
    this.recyclerPrimary = recyclerPrimary;
    this.groupRecommendedSongs = groupRecommendedSongs;
    this.fragmentContainerRecommended = fragmentContainerRecommended;
    this.primaryButton = primaryButton;
    this.groupTopArtists = groupTopArtists;
    this.recyclerSecondary = recyclerSecondary;
    this.groupTopSongs = groupTopSongs;
    this.fragmentContainerBottom = fragmentContainerBottom;
    this.secondaryButton = secondaryButton;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflating with a parent but attachToRoot false lets the inflater build layout params from
   * parent while this method decides about attaching; parent must be non-null when attachToParent
   * is true, since addView is called on it.
   */
  public static MyTuneHomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_tune_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MyTuneHomeFragmentBinding bind(View rootView) {
    int id;
    // A break from any lookup leaves this block and reaches the throw, with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.searchView;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view of the wrong type throws ClassCastException instead of counting as missing.
      MyTuneSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      id = R.id.maskedCardTop;
      MaskedCardView maskedCardTop = ViewBindings.findChildViewById(rootView, id);
      if (maskedCardTop == null) {
        break missingId;
      }
      id = R.id.maskedCardBottom;
      MaskedCardView maskedCardBottom = ViewBindings.findChildViewById(rootView, id);
      if (maskedCardBottom == null) {
        break missingId;
      }
      id = R.id.llCards;
      LinearLayout llCards = ViewBindings.findChildViewById(rootView, id);
      if (llCards == null) {
        break missingId;
      }
      id = R.id.groupCategories;
      LinearLayout groupCategories = ViewBindings.findChildViewById(rootView, id);
      if (groupCategories == null) {
        break missingId;
      }
      id = R.id.recyclerPrimary;
      RecyclerView recyclerPrimary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPrimary == null) {
        break missingId;
      }
      id = R.id.groupRecommendedSongs;
      LinearLayout groupRecommendedSongs = ViewBindings.findChildViewById(rootView, id);
      if (groupRecommendedSongs == null) {
        break missingId;
      }
      id = R.id.fragmentContainerRecommended;
      FragmentContainerView fragmentContainerRecommended = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerRecommended == null) {
        break missingId;
      }
      id = R.id.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.groupTopArtists;
      LinearLayout groupTopArtists = ViewBindings.findChildViewById(rootView, id);
      if (groupTopArtists == null) {
        break missingId;
      }
      id = R.id.recyclerSecondary;
      RecyclerView recyclerSecondary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSecondary == null) {
        break missingId;
      }
      id = R.id.groupTopSongs;
      LinearLayout groupTopSongs = ViewBindings.findChildViewById(rootView, id);
      if (groupTopSongs == null) {
        break missingId;
      }
      id = R.id.fragmentContainerBottom;
      FragmentContainerView fragmentContainerBottom = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerBottom == null) {
        break missingId;
      }
      id = R.id.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      // The cast requires the root to be a NestedScrollView; any other root type fails here even
      // if all the children exist.
      return new MyTuneHomeFragmentBinding((NestedScrollView) rootView, searchView, maskedCardTop, maskedCardBottom, llCards, groupCategories, recyclerPrimary, groupRecommendedSongs, fragmentContainerRecommended, primaryButton, groupTopArtists, recyclerSecondary, groupTopSongs, fragmentContainerBottom, secondaryButton);
    }
    // getResourceName converts the failing numeric id into its resource name for the message.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }

  /**
   * Null until setViewModel runs; a caller that never sets it gets null back from the getter.
   */
  private mm.cws.telenor.app.mytune.home.MyTuneHomeViewModel viewModel;
  /**
   * Stored only; setting it does not observe anything or change any view in this class.
   */
  private androidx.lifecycle.LifecycleOwner lifecycleOwner;

  /** The home's view model; the layout reads nothing from it yet. */
  public mm.cws.telenor.app.mytune.home.MyTuneHomeViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Replaces the previous value with no null check, so passing null clears it.
   */
  public void setViewModel(mm.cws.telenor.app.mytune.home.MyTuneHomeViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public androidx.lifecycle.LifecycleOwner getLifecycleOwner() {
    return lifecycleOwner;
  }

  /**
   * Takes no action beyond storing the owner; callers read it back through getLifecycleOwner.
   */
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    this.lifecycleOwner = lifecycleOwner;
  }

}
