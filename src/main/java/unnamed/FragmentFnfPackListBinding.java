/*
 * Binds the FnF pack list page: one RecyclerView, looked up through ItemFnfPackBinding.require
 * under ResourceIds.rvPackList, with the root kept as a plain View.
 */
package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The FnF pack list (fragment_fnf_pack_list): the plans' list. */
public final class FragmentFnfPackListBinding implements ViewBinding {
    private final View rootView;
    public final RecyclerView rvPackList;

    private FragmentFnfPackListBinding(View root) {
        this.rootView = root;
        // A view of another type under that id throws ClassCastException here.
        this.rvPackList = (RecyclerView) ItemFnfPackBinding.require(root, ResourceIds.rvPackList);
    }

    public static FragmentFnfPackListBinding bind(View view) {
        return new FragmentFnfPackListBinding(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
