/*
 * Holds the views of the pack-with-add-on layout: the bought pack's price, volume and validity
 * rows, the add-on list, the chosen add-on's price and validity rows, the total and the buy
 * button. inflate inflates the layout with no parent. The constructor then looks up every view by
 * ID at once and wraps the included rows, app bar and progress container in their own bindings. No
 * lookup here is checked against null, so a missing plain view stays null in its field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import mm.com.atom.store.R;

/** The pack-with-add-on screen (activity_pack_with_add_on). */
public final class ActivityPackWithAddOnBinding implements ViewBinding {
    private final View rootView;
    public final AppBarLayoutBinding appBar;
    public final TextView tvArgExt;
    public final TextView tvYouAreBuying;
    public final PackInfoRowBinding layoutPrice;
    public final PackInfoRowBinding layoutVolume;
    public final PackInfoRowBinding layoutValidity;
    public final TextView tvAddMoreService;
    public final RecyclerView rvAddOnPacks;
    public final TextView tvYouAreAdding;
    public final PackInfoRowBinding layoutAddOnPrice;
    public final PackInfoRowBinding layoutAddOnValidity;
    public final TextView tvTotalPrice;
    public final Button btnBuy;
    public final LayoutProgressBinding layoutContainer;

    /**
     * Only inflate calls this. The root is kept as given with no cast, so getRoot returns a plain
     * View.
     */
    private ActivityPackWithAddOnBinding(View root) {
        rootView = root;
        appBar = AppBarLayoutBinding.bind(root.findViewById(R.id.app_bar));
        tvArgExt = root.findViewById(R.id.tv_arg_ext);
        tvYouAreBuying = root.findViewById(R.id.tv_you_are_buying);
        // The three pack rows and the two add-on rows each get a separate PackInfoRowBinding,
        // found by the row's own ID.
        layoutPrice = PackInfoRowBinding.bind(root.findViewById(R.id.layout_price));
        layoutVolume = PackInfoRowBinding.bind(root.findViewById(R.id.layout_volume));
        layoutValidity = PackInfoRowBinding.bind(root.findViewById(R.id.layout_validity));
        tvAddMoreService = root.findViewById(R.id.tv_add_more_service);
        rvAddOnPacks = root.findViewById(R.id.rv_add_on_packs);
        tvYouAreAdding = root.findViewById(R.id.tv_you_are_adding);
        layoutAddOnPrice = PackInfoRowBinding.bind(root.findViewById(R.id.layout_add_on_price));
        layoutAddOnValidity = PackInfoRowBinding.bind(root.findViewById(R.id.layout_add_on_validity));
        tvTotalPrice = root.findViewById(R.id.tv_total_price);
        btnBuy = root.findViewById(R.id.btn_buy);
        layoutContainer = LayoutProgressBinding.bind(root.findViewById(R.id.layout_container));
    }

    public static ActivityPackWithAddOnBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the view returned is the layout's own root, which the
        // constructor then searches.
        return new ActivityPackWithAddOnBinding(inflater.inflate(R.layout.activity_pack_with_add_on, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
