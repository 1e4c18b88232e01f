/*
 * View binding for a layout whose root is a RelativeLayout holding one RecyclerView. bind looks
 * the child up by ID and fails at once when it is missing, instead of returning a partial binding.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class PackListBinding implements BindingRoot {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final RecyclerView rvPackList;

    private PackListBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RecyclerView rvPackList
    ) {
        this.root = rootView;
        this.rvPackList = rvPackList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static PackListBinding bind(@NonNull View view) {
        int id = ResourceIds.rvPackList;
        RecyclerView rvPackList = (RecyclerView) ViewBindings3.findChildViewById(view, id);
        // A missing RecyclerView raises NullPointerException naming the resource ID it looked for.
        if (rvPackList == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The view passed to bind must itself be a RelativeLayout, or this cast throws.
        return new PackListBinding((RelativeLayout) view, rvPackList);
    }
}
