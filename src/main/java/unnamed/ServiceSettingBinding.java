/*
 * Gives ServiceSettingFragment typed access to its layout's toolbar, list and included progress
 * layout. inflate creates the layout and calls bind. bind finds each required child in turn and
 * throws, naming the first missing one. The included layout is wrapped in its own binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for fragment_service_setting (ServiceSettingFragment): toolbar, list, progress overlay. */
public final class ServiceSettingBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Toolbar toolbar;

    public final RecyclerView recycler;

    public final LayoutProgressBinding stateLayout;

    private ServiceSettingBinding(LinearLayout rootView, Toolbar toolbar, RecyclerView recycler,
            LayoutProgressBinding stateLayout) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recycler = recycler;
        this.stateLayout = stateLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ServiceSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and then added when attachToParent is true, so parent supplies layout
        // params either way.
        View root = inflater.inflate(LayoutIds3.fragment_service_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ServiceSettingBinding bind(View rootView) {
        int id;
        // A failed lookup keeps its id in id and leaves the block, so the exception below names
        // exactly that view. For example, a layout without recycler fails naming recycler.
        missingId: {
            id = ResourceIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }
            id = R.id.stateLayout;
            // Found as a plain View because it is the root of an included layout, which
            // LayoutProgressBinding.bind then binds.
            View stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }
            return new ServiceSettingBinding((LinearLayout) rootView, toolbar, recycler,
                    LayoutProgressBinding.bind(stateLayout));
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
