/*
 * Abstract data binding for a favourites screen that holds a RecyclerView and a StarViewModel
 * variable. Both inflate overloads end in ViewDataBinding.inflateInternal with the
 * fragment_star_my_favorites layout. The three-argument form supplies DataBindingUtil's default
 * component. setViewModel is left for subclasses to implement.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mm.cws.telenor.app.star.viewModel.StarViewModel;

public abstract class FragmentStarMyFavoritesBinding extends ViewDataBinding {
    protected StarViewModel mViewModel;

    public final RecyclerView recyclerView;

    protected FragmentStarMyFavoritesBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static FragmentStarMyFavoritesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentStarMyFavoritesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The result is cast to this type, so the binding created for the layout must be a
        // subclass of it, or a ClassCastException follows.
        return (FragmentStarMyFavoritesBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds3.fragment_star_my_favorites, root, attachToRoot, component);
    }

    public abstract void setViewModel(StarViewModel viewModel);
}
