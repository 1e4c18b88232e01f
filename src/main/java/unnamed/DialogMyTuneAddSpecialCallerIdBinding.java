package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong;

/**
 * Data binding for the add-special-caller-id dialog layout. Subclasses implement the setters for
 * the callerId and song variables.
 */
public abstract class DialogMyTuneAddSpecialCallerIdBinding extends ViewDataBinding {
   /**
    * Binding variables, written through the abstract setters below.
    */
   protected String callerId;
   public final MaterialButton btnSubmit;

   public final Button btnCancel;

   public final FrameLayout container;

   public final EditText edtCallerId;

   public final ImageView imgClose;

   /**
    * Four included barrier layouts, each with its own nested binding.
    */
   public final BarrierLayoutBinding layoutFirst;

   public final BarrierLayoutBinding layoutFourth;

   public final BarrierLayoutBinding layoutSecond;

   public final BarrierLayoutBinding layoutThird;

   public final ProgressBar progressBar;

   public final ConstraintLayout rootLayout;

   protected MyTuneSong song;

   public final TextView tvError;

   public final TextView tvMessage;

   public final TextView tvTitle;

   /**
    * Parameter order differs from field order, for example layoutSecond comes before layoutFourth.
    * Arguments are matched by position, so callers must follow this signature rather than the
    * field list.
    */
   protected DialogMyTuneAddSpecialCallerIdBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton btnSubmit, Button btnCancel, EditText edtCallerId, ImageView imgClose, BarrierLayoutBinding layoutFirst, BarrierLayoutBinding layoutSecond, BarrierLayoutBinding layoutThird, BarrierLayoutBinding layoutFourth, FrameLayout container, ConstraintLayout rootLayout, ProgressBar progressBar, TextView tvTitle, TextView tvMessage, TextView tvError) {
      super(bindingComponent, root, localFieldCount);
      this.btnSubmit = btnSubmit;
      this.btnCancel = btnCancel;
      this.edtCallerId = edtCallerId;
      this.imgClose = imgClose;
      this.layoutFirst = layoutFirst;
      this.layoutSecond = layoutSecond;
      this.layoutThird = layoutThird;
      this.layoutFourth = layoutFourth;
      this.container = container;
      this.rootLayout = rootLayout;
      this.progressBar = progressBar;
      this.tvTitle = tvTitle;
      this.tvMessage = tvMessage;
      this.tvError = tvError;
   }

   public static DialogMyTuneAddSpecialCallerIdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Uses the default binding component set on DataBindingUtil.
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   public static DialogMyTuneAddSpecialCallerIdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
      // The cast succeeds only when the binding created for this layout is this class or a
      // subclass. Any other binding throws ClassCastException.
      return (DialogMyTuneAddSpecialCallerIdBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds3.dialog_my_tune_add_special_caller_id, parent, attachToParent, bindingComponent);
   }

   public abstract void setCallerId(String callerId);

   public abstract void setSong(MyTuneSong song);
}
