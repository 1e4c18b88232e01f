/*
 * Wraps the add-member screen's root and exposes its number field and two buttons. Each one is
 * found by id through ItemFnfPackBinding.require and cast in the constructor when bind is called.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.viewbinding.ViewBinding;

/** Binding for fragment_add_member (AddMemberFragment). */
public final class FragmentAddMemberBinding implements ViewBinding {
    private final View rootView;
    public final EditText numberInput;
    public final Button pickContactButton;
    public final Button addButton;

    /**
     * Lookups run in field order. A view whose widget type differs from its field stops binding
     * with ClassCastException, so a returned binding has all three fields cast.
     */
    private FragmentAddMemberBinding(View root) {
        this.rootView = root;
        this.numberInput = (EditText) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.numberInput);
        this.pickContactButton = (Button) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.pickContactButton);
        this.addButton = (Button) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.addButton);
    }

    public static FragmentAddMemberBinding bind(View view) {
        return new FragmentAddMemberBinding(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
