package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import mm.cws.telenor.app.mvp.model.dashboard.GamePopup;

/**
 * Data-binding base for the pack purchase success dialog. A concrete subclass implements
 * setGamePopup, which feeds mGamePopup.
 */
public abstract class PackPurchaseSuccessDialogBinding extends ViewDataBinding {
    public final MaterialButton confirmButton;

    public final FrameLayout container;

    protected GamePopup mGamePopup;

    public final ImageView topImage;

    public final ImageView bottomImage;

    public final TextView titleText;

    public final TextView descriptionText;

    protected PackPurchaseSuccessDialogBinding(Object bindingComponent, View rootView,
            int localFieldCount, MaterialButton confirmButton, FrameLayout container,
            ImageView topImage, ImageView bottomImage, TextView titleText, TextView descriptionText) {
        super(bindingComponent, rootView, localFieldCount);
        this.confirmButton = confirmButton;
        this.container = container;
        this.topImage = topImage;
        this.bottomImage = bottomImage;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public abstract void setGamePopup(GamePopup gamePopup);

    public static PackPurchaseSuccessDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil; the overload below lets callers
        // pass their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PackPurchaseSuccessDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        // The cast holds only if this layout's binding class is this type. When attachToRoot is
        // true, root must be non-null.
        return (PackPurchaseSuccessDialogBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds3.dialog_topia_pack_purchase_success, root, attachToRoot, bindingComponent);
    }
}
