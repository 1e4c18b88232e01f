package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import mm.cws.telenor.app.mytune.buy.BuySongViewModel;

/**
 * Data-binding class for the alert_my_tune_buy_song layout. The generated subclass supplies
 * setViewModel and the binding logic.
 */
public abstract class AlertMyTuneBuySongBinding extends ViewDataBinding {
   @NonNull
   public final MaterialButton btnConfirm;
   @NonNull
   public final Button btnClose;
   @NonNull
   public final EditText etInput;
   @NonNull
   public final ImageView ivCoverImage;
   /**
    * Bindable, so changing it through setViewModel lets the layout's expressions re-evaluate. It
    * may be null.
    */
   @Bindable
   protected BuySongViewModel mViewModel;
   /**
    * The five row fields share one binding type, one per included row.
    */
   @NonNull
   public final BarrierLayoutBinding rowOne;
   @NonNull
   public final BarrierLayoutBinding rowTwo;
   @NonNull
   public final BarrierLayoutBinding rowThree;
   @NonNull
   public final BarrierLayoutBinding rowFour;
   @NonNull
   public final BarrierLayoutBinding rowFive;
   @NonNull
   public final FrameLayout shimmerViewContainer;
   @NonNull
   public final ConstraintLayout topLayout;
   @NonNull
   public final TextView tvBarTitle;
   @NonNull
   public final TextView tvDescription;
   @NonNull
   public final TextView tvItemDescription;

   /**
    * Every view field is final and set once here. localFieldCount is passed straight to
    * ViewDataBinding.
    */
   protected AlertMyTuneBuySongBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton btnConfirm, Button btnClose, EditText etInput, ImageView ivCoverImage, BarrierLayoutBinding rowOne, BarrierLayoutBinding rowTwo, BarrierLayoutBinding rowThree, BarrierLayoutBinding rowFour, BarrierLayoutBinding rowFive, FrameLayout shimmerViewContainer, ConstraintLayout topLayout, TextView tvBarTitle, TextView tvDescription, TextView tvItemDescription) {
      super(bindingComponent, root, localFieldCount);
      this.btnConfirm = btnConfirm;
      this.btnClose = btnClose;
      this.etInput = etInput;
      this.ivCoverImage = ivCoverImage;
      this.rowOne = rowOne;
      this.rowTwo = rowTwo;
      this.rowThree = rowThree;
      this.rowFour = rowFour;
      this.rowFive = rowFive;
      this.shimmerViewContainer = shimmerViewContainer;
      this.topLayout = topLayout;
      this.tvBarTitle = tvBarTitle;
      this.tvDescription = tvDescription;
      this.tvItemDescription = tvItemDescription;
   }

   @NonNull
   public static AlertMyTuneBuySongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses the process-wide default binding component from DataBindingUtil.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static AlertMyTuneBuySongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // The cast holds only while this layout id maps to this binding type. With attachToRoot
      // true, the inflated view is added to root.
      return (AlertMyTuneBuySongBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds3.alert_my_tune_buy_song, root, attachToRoot, component);
   }

   /**
    * Accepts null; the generated subclass implements it.
    */
   public abstract void setViewModel(@Nullable BuySongViewModel viewModel);
}
