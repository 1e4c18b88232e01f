/*
 * Binds an inflated item_fnf_pack view by finding its card container and picture in the
 * constructor, so a binding exists only once both views were found.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;

/** One FnF plan of the pack list (item_fnf_pack): the tappable card and its picture. */
public final class ItemFnfPackBinding implements ViewBinding {
    private final View rootView;
    public final View packContainer;
    public final ImageView packImage;

    private ItemFnfPackBinding(View root) {
        this.rootView = root;
        this.packContainer = require(root, mm.com.atom.store.R.id.packContainer);
        // The found view is cast, so a view with this id that is not an ImageView throws
        // ClassCastException.
        this.packImage = (ImageView) require(root, mm.com.atom.store.R.id.packImage);
    }

    public static ItemFnfPackBinding bind(View view) {
        return new ItemFnfPackBinding(view);
    }

    /**
     * Searches root and its descendants for id. When the view is absent, throws
     * NullPointerException with the id's resource name instead of returning null.
     */
    public static View require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
