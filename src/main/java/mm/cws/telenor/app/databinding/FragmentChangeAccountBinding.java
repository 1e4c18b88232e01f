/*
 * Gives typed access to the change-account form: the current-number label, the number field, the
 * choose-contact row and the add button. bind wraps an already inflated root. The private
 * constructor then fetches each view through ItemFnfPackBinding.require, casting it to its field's
 * type in declaration order.
 */
package mm.cws.telenor.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** Binding for fragment_change_account (ChangeAccountFragment). */
public final class FragmentChangeAccountBinding implements ViewBinding {
    private final View rootView;
    public final TextView tvCurrentNumber;
    public final EditText etUserNumber;
    public final LinearLayout llChooseContact;
    public final Button btnAddMember;

    private FragmentChangeAccountBinding(View root) {
        this.rootView = root;
        this.tvCurrentNumber = (TextView) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.tvCurrentNumber);
        this.etUserNumber = (EditText) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.etUserNumber);
        // The layout must use a LinearLayout, or a subclass of it, under this id, or this cast
        // throws ClassCastException while binding.
        this.llChooseContact = (LinearLayout) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.llChooseContact);
        this.btnAddMember = (Button) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.btnAddMember);
    }

    /**
     * Performs no inflation: view must already contain the layout's children.
     */
    public static FragmentChangeAccountBinding bind(View view) {
        return new FragmentChangeAccountBinding(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
