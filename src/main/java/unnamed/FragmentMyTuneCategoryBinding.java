package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import mm.cws.telenor.app.mytune.customview.MyTuneSearchView;

public final class FragmentMyTuneCategoryBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootLayout;

    public final RecyclerView rvSubCategories;

    public final MyTuneSearchView searchView;

    private FragmentMyTuneCategoryBinding(ConstraintLayout rootLayout, RecyclerView rvSubCategories, MyTuneSearchView searchView) {
        this.rootLayout = rootLayout;
        this.rvSubCategories = rvSubCategories;
        this.searchView = searchView;
    }

    public static FragmentMyTuneCategoryBinding bind(View view) {
        // id tracks the lookup in progress, so the exception names the view that was missing.
        int id = ResourceIds.rvSubCategories;

        RecyclerView rvSubCategories = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (rvSubCategories != null) {
            id = ResourceIds.searchView;

            MyTuneSearchView searchView = (MyTuneSearchView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (searchView != null) {
                return new FragmentMyTuneCategoryBinding((ConstraintLayout)view, rvSubCategories, searchView);
            }
        }

        // Reached when either child is missing. The message carries the resource name of the first
        // ID that failed.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with attach set to false so that bind always receives the layout root, not the
     * parent. When re is true, parent must be non-null because addView is called on it.
     */
    public static FragmentMyTuneCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean re) {
        View root = inflater.inflate(LayoutIds3.fragment_my_tune_category, parent, false);
        if (re) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
