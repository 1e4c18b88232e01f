package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import mm.cws.telenor.app.mvp.model.fnf.FnfBalance;

/**
 * The registered number's own row (layout_fnf_primary_account, included as includePrimaryAcc):
 * picture, name, number, the balance's validity text and the share icon, which shows for the
 * primary number only.
 */
public final class LayoutFnfPrimaryAccountBinding implements ViewBinding {
    private final View rootView;
    public final ImageView profileImage;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final ImageView imageOne;

    private LayoutFnfPrimaryAccountBinding(View root) {
        this.rootView = root;
        this.profileImage = (ImageView) ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.profileImage);
        this.textOne = (TextView) ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.textOne);
        this.textTwo = (TextView) ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.textTwo);
        this.textThree = (TextView) ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.textThree);
        this.imageOne = (ImageView) ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.imageOne);
    }

    public static LayoutFnfPrimaryAccountBinding bind(View view) {
        return new LayoutFnfPrimaryAccountBinding(view);
    }

    /** The balance's validity text, or nothing. */
    public void setFnfBalance(FnfBalance fnfBalance) {
        String validity = fnfBalance != null ? fnfBalance.getValidityText() : null;
        textOne.setText(validity != null ? validity : "");
        textOne.setVisibility(validity != null ? View.VISIBLE : View.GONE);
    }

    /** The share icon shows for the primary number only. */
    public void setPrimary(Boolean primary) {
        imageOne.setVisibility(Boolean.TRUE.equals(primary) ? View.VISIBLE : View.GONE);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
