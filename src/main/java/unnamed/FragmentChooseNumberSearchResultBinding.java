/*
 * Exposes the number search result screen's texts and number list as typed fields. bind casts the
 * root to LinearLayout, and the constructor looks up every field through require, which throws for
 * the first missing id. Field names differ from the layout ids; for example, reserveButton comes
 * from tvReserve.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** The numbers found for a search (fragment_choose_number_search_result), the one chosen and the reserve button. */
public final class FragmentChooseNumberSearchResultBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView numberText;
    public final TextView priceText;
    public final TextView reserveButton;
    public final TextView suggestionText;
    public final TextView reserveInfoText;
    public final TextView storeText;
    public final TextView tncText;
    public final LinearLayout numberList;

    private FragmentChooseNumberSearchResultBinding(LinearLayout root) {
        this.rootView = root;
        this.numberText = (TextView) require(root, ResourceIds.tvSelectedNumber);
        this.priceText = (TextView) require(root, ResourceIds.tvSelectedNumberPrice);
        this.reserveButton = (TextView) require(root, ResourceIds.tvReserve);
        this.suggestionText = (TextView) require(root, ResourceIds.tvFoundNumberCount);
        this.reserveInfoText = (TextView) require(root, ResourceIds.tvReservationMsg);
        this.storeText = (TextView) require(root, ResourceIds.tvStoreLocationTxt);
        this.tncText = (TextView) require(root, ResourceIds.tvTermsAndConditionTxt);
        this.numberList = (LinearLayout) require(root, ResourceIds.llNumberFoundList);
    }

    public static FragmentChooseNumberSearchResultBinding bind(View view) {
        return new FragmentChooseNumberSearchResultBinding((LinearLayout) view);
    }

    /**
     * Uses findViewById, which also matches the root itself. A miss throws NullPointerException
     * carrying the id's package:type/entry name. For example, a layout without tvReserve fails at
     * reserveButton, after numberText and priceText were found.
     */
    private static View require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
