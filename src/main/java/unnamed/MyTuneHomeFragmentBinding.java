package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import mm.cws.telenor.app.mytune.customview.MyTuneSearchView;
import mm.cws.telenor.app.mytune.home.MyTuneHomeViewModel;
import mm.cws.telenor.app.utils.MaskedCardView;

/**
 * Data-binding base for the fragment_my_tune_home layout. A subclass supplies setViewModel, and
 * the views are passed in once and never reassigned.
 */
public abstract class MyTuneHomeFragmentBinding extends ViewDataBinding {
  /**
   * Protected so that the subclass implementing setViewModel can store and read the model.
   */
  protected MyTuneHomeViewModel viewModel;

  public abstract void setViewModel(MyTuneHomeViewModel viewModel);

  @NonNull
  public final Barrier barrierStart;

  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final FragmentContainerView fragmentContainerTop;

  @NonNull
  public final FragmentContainerView fragmentContainerBottom;

  @NonNull
  public final MaskedCardView maskedCardTop;

  @NonNull
  public final MaskedCardView maskedCardBottom;

  @NonNull
  public final Group groupOne;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final Group groupThree;

  @NonNull
  public final Group groupFour;

  @NonNull
  public final Group groupFive;

  @NonNull
  public final ImageView iconImageStart;

  @NonNull
  public final ImageView iconImageEnd;

  @NonNull
  public final FragmentContainerView fragmentContainerMain;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final RecyclerView recyclerPrimary;

  @NonNull
  public final RecyclerView recyclerSecondary;

  @NonNull
  public final MyTuneSearchView searchView;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  @NonNull
  public final TextView textTertiary;

  @NonNull
  public final TextView textQuaternary;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged. The view arguments are stored as
   * given and are not checked for null here, whatever the field annotations say.
   */
  protected MyTuneHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierStart, Barrier barrierEnd, FragmentContainerView fragmentContainerTop,
      FragmentContainerView fragmentContainerBottom, MaskedCardView maskedCardTop,
      MaskedCardView maskedCardBottom, Group groupOne, Group groupTwo, Group groupThree,
      Group groupFour, Group groupFive, ImageView iconImageStart, ImageView iconImageEnd,
      FragmentContainerView fragmentContainerMain, NestedScrollView contentScrollView,
      RecyclerView recyclerPrimary, RecyclerView recyclerSecondary, MyTuneSearchView searchView,
      TextView textPrimary, TextView textSecondary, TextView textTertiary, TextView textQuaternary,
      MaterialButton primaryButton, TextView infoText, TextView noteText,
      MaterialButton secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierStart = barrierStart;
    this.barrierEnd = barrierEnd;
    this.fragmentContainerTop = fragmentContainerTop;
    this.fragmentContainerBottom = fragmentContainerBottom;
    this.maskedCardTop = maskedCardTop;
    this.maskedCardBottom = maskedCardBottom;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.groupThree = groupThree;
    this.groupFour = groupFour;
    this.groupFive = groupFive;
    this.iconImageStart = iconImageStart;
    this.iconImageEnd = iconImageEnd;
    this.fragmentContainerMain = fragmentContainerMain;
    this.contentScrollView = contentScrollView;
    this.recyclerPrimary = recyclerPrimary;
    this.recyclerSecondary = recyclerSecondary;
    this.searchView = searchView;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
    this.textTertiary = textTertiary;
    this.textQuaternary = textQuaternary;
    this.primaryButton = primaryButton;
    this.infoText = infoText;
    this.noteText = noteText;
    this.secondaryButton = secondaryButton;
  }

  /**
   * Same as the four-argument form, using DataBindingUtil's default binding component.
   */
  @NonNull
  public static MyTuneHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return MyTuneHomeFragmentBinding.inflate(inflater, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only while fragment_my_tune_home is a data-binding layout whose generated class
   * extends this one. A layout change that breaks that fails here with ClassCastException.
   */
  @NonNull
  public static MyTuneHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MyTuneHomeFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_my_tune_home, root, attachToRoot, component);
  }

}
