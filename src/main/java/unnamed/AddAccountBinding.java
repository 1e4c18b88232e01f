/*
 * Wraps an inflated account-adding view: a hint text, a number field, and cancel and add buttons.
 * bind only passes the view on; the constructor fetches each child through
 * ItemFnfPackBinding.require. Each child is cast to its widget type, so a child of another type
 * throws ClassCastException.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** Binding for fragment_add_account (AddAccountFragment). */
public final class AddAccountBinding implements ViewBinding {
    private final View rootView;
    public final TextView tvAddMsisdnHint;
    public final EditText etUserNumber;
    public final Button btnCancel;
    public final Button btnAddAccount;

    private AddAccountBinding(View root) {
        this.rootView = root;
        this.tvAddMsisdnHint = (TextView) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.tvAddMsisdnHint);
        this.etUserNumber = (EditText) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.etUserNumber);
        this.btnCancel = (Button) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.btnCancel);
        this.btnAddAccount = (Button) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.btnAddAccount);
    }

    /**
     * bind does no work of its own: every lookup happens in the constructor, in field order.
     */
    public static AddAccountBinding bind(View view) {
        return new AddAccountBinding(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
