/*
 * Binds one linked account's row: picture, name, number, a more icon, and value/unit text pairs
 * for main balance, data and voice. The constructor resolves each view through
 * ItemFnfPackBinding.require, in field order, and casts it to the field's type. bind only calls
 * the constructor, and there is no inflate, so the row view must already exist.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** Binding for link_account_item (LinkAccountViewHolder). */
public final class LinkAccountItemBinding implements ViewBinding {
    private final View rootView;
    public final ImageView ivProfile;
    public final TextView tvName;
    public final TextView tvMsisdn;
    public final ImageView imageViewMore;
    /**
     * Each amount is split into a value view and a unit view, so the two are set separately.
     */
    public final TextView tvMainBalanceValue;
    public final TextView tvMainBalanceUnit;
    public final TextView tvDataValue;
    public final TextView tvDataUnit;
    public final TextView tvVoiceValue;
    public final TextView tvVoiceUnit;

    private LinkAccountItemBinding(View root) {
        this.rootView = root;
        // The ids come from mm.com.atom.store.R, not this package's R. A view of the wrong class
        // fails the cast with ClassCastException.
        this.ivProfile = (ImageView) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.ivProfile);
        this.tvName = (TextView) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.tvName);
        this.tvMsisdn = (TextView) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.tvMsisdn);
        this.imageViewMore = (ImageView) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.imageViewMore);
        this.tvMainBalanceValue = (TextView) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.tvMainBalanceValue);
        this.tvMainBalanceUnit = (TextView) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.tvMainBalanceUnit);
        this.tvDataValue = (TextView) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.tvDataValue);
        this.tvDataUnit = (TextView) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.tvDataUnit);
        this.tvVoiceValue = (TextView) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.tvVoiceValue);
        this.tvVoiceUnit = (TextView) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.tvVoiceUnit);
    }

    public static LinkAccountItemBinding bind(View view) {
        // bind adds no checks of its own; any failure comes from the constructor's lookups and
        // casts.
        return new LinkAccountItemBinding(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
