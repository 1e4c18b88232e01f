/*
 * View binding for a layout whose only bound view is its FrameLayout root; inflate creates the
 * view and bind wraps it.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class ItemCinemaVodMyFavoriteBinding implements ViewBinding {
    private final FrameLayout rootView;

    private ItemCinemaVodMyFavoriteBinding(FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    
    public static ItemCinemaVodMyFavoriteBinding bind(View view) {
        // A null view throws a NullPointerException with the message rootView; a view that is not
        // a FrameLayout fails the cast instead.
        if (view != null) {
            return new ItemCinemaVodMyFavoriteBinding((FrameLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    
    public static ItemCinemaVodMyFavoriteBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching. When attachToParent is true the view is added here, so viewGroup must
        // then be non-null.
        View root = layoutInflater.inflate(LayoutIds3.item_cinema_vod_my_favorite, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
