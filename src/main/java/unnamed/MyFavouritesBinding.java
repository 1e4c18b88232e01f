/*
 * Binds a layout whose root is a FrameLayout holding one RecyclerView. bind looks the RecyclerView
 * up by resource id and wraps both views. A missing child exits the labeled block and throws a
 * NullPointerException naming the id's resource name, and a root that is not a FrameLayout fails
 * the cast.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class MyFavouritesBinding implements RootBinding {


    private final FrameLayout root;

    public final RecyclerView rvMyFavourites;

    private MyFavouritesBinding(FrameLayout root
                                , RecyclerView rvMyFavourites
    ) {
        this.root = root;
        this.rvMyFavourites = rvMyFavourites;
    }

    public static MyFavouritesBinding bind(View view) {

        int id;
        missingId: {

            id = ResourceIds.rvMyFavourites;
            RecyclerView rvMyFavourites = (RecyclerView) ViewBindings3.findChildView(view, id);
            if (rvMyFavourites == null) break missingId;

            return new MyFavouritesBinding((FrameLayout) view, rvMyFavourites);
        }
        String idName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
