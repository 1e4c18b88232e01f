/*
 * Gives typed access to the holder screen's two tab labels and the frame that holds the tabs'
 * content. bind passes an already inflated root to the private constructor. The constructor
 * fetches each view through ItemFnfPackBinding.require and casts it to its field's type. getRoot
 * returns that root as given.
 */
package mm.cws.telenor.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** Binding for fragment_account_management_holder (AccountManagementHolderFragment): the two tabs and the tab's container. */
public final class FragmentAccountManagementHolderBinding implements ViewBinding {
    private final View rootView;
    public final TextView tabMultiAc;
    public final TextView tabFnfPack;
    public final FrameLayout childContainer;

    private FragmentAccountManagementHolderBinding(View root) {
        this.rootView = root;
        // Each cast runs while binding, so a view of the wrong class under this id fails here with
        // ClassCastException rather than on first use.
        this.tabMultiAc = (TextView) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.tabMultiAc);
        this.tabFnfPack = (TextView) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.tabFnfPack);
        this.childContainer = (FrameLayout) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.childContainer);
    }

    public static FragmentAccountManagementHolderBinding bind(View view) {
        return new FragmentAccountManagementHolderBinding(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
