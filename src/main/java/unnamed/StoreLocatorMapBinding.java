/*
 * Binds the store locator's views by id from an already inflated LinearLayout root, and fails at
 * once with the resource name of any missing view. The header gets its own nested binding. The
 * region and area rows, the nearest-store image and the text views are exposed under names that
 * differ from their ids.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;

/**
 * Store locator (fragment_store_locator_map): the title bar, the division and township rows, the
 * nearest-store button, the map and the shop cards.
 */
public final class StoreLocatorMapBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final HeaderBinding toolbar;
    public final TextView divisionText;
    public final TextView areaText;
    public final View divisionButton;
    public final View townshipButton;
    public final View selectedShopButton;
    public final MapView mapView;
    public final RecyclerView recyclerView;

    private StoreLocatorMapBinding(LinearLayout root) {
        this.rootView = root;
        // The included header is bound as its own binding, so its inner views are reached through
        // toolbar.
        this.toolbar = HeaderBinding.bind(require(root, ResourceIds.toolbar));
        this.divisionText = (TextView) require(root, ResourceIds.tvSelectRegion);
        this.areaText = (TextView) require(root, ResourceIds.tvSelectArea);
        this.divisionButton = require(root, ResourceIds.llSelectRegion);
        this.townshipButton = require(root, ResourceIds.llSelectArea);
        // The nearest-store control is the view with id imgCurrentNerestStore, exposed only as a
        // plain View.
        this.selectedShopButton = require(root, ResourceIds.imgCurrentNerestStore);
        this.mapView = (MapView) require(root, ResourceIds.mapView);
        this.recyclerView = (RecyclerView) require(root, ResourceIds.recyclerView);
    }

    public static StoreLocatorMapBinding bind(View view) {
        // bind does no inflation, and the cast throws ClassCastException if the given root is not
        // a LinearLayout.
        return new StoreLocatorMapBinding((LinearLayout) view);
    }

    /**
     * Looks up one view under root so that each field above either gets a view or the constructor
     * throws.
     */
    private static View require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // The resource name makes the message name the missing id instead of giving only its
            // number.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
