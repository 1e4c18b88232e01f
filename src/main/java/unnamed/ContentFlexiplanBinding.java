/*
 * Binds an existing view tree whose root is a LinearLayout; there is no inflate, and the
 * constructor resolves all fourteen child views at once. Every lookup goes through require, which
 * throws a NullPointerException naming the first missing id, so a returned binding holds no null
 * view.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import mm.cws.telenor.app.R;

/** The Flexiplan bundle builder (flexiplan_layout): banner, price summary, buy and gift, history. */
public final class ContentFlexiplanBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView flexiBannerImage;
    public final TextView priceTxt;
    public final TextView taxTxt;
    public final TextView offerSummaryTxt;
    public final TextView discountPercentageTxt;
    public final TextView offerText;
    public final TextView dataOfferDetailTxt;
    public final TextView upsellingTxt;
    public final TextView summaryDetailTxt;
    public final Button buyNowBtn;
    public final Button giftBtn;
    public final TextView expandDetailsText;
    public final LinearLayout detailsContainer;
    public final RecyclerView recyclerHistory;

    private ContentFlexiplanBinding(LinearLayout root) {
        this.rootView = root;
        this.flexiBannerImage = (ImageView) require(root, R.id.flexiBannerImage);
        this.priceTxt = (TextView) require(root, R.id.priceTxt);
        this.taxTxt = (TextView) require(root, R.id.taxTxt);
        this.offerSummaryTxt = (TextView) require(root, R.id.offerSummaryTxt);
        this.discountPercentageTxt = (TextView) require(root, R.id.discountPercentageTxt);
        this.offerText = (TextView) require(root, R.id.offerText);
        this.dataOfferDetailTxt = (TextView) require(root, R.id.dataOfferDetailTxt);
        this.upsellingTxt = (TextView) require(root, R.id.upsellingTxt);
        this.summaryDetailTxt = (TextView) require(root, R.id.summaryDetailTxt);
        this.buyNowBtn = (Button) require(root, R.id.buyNowBtn);
        // The field name differs from the layout id: giftBtn is read from btnFlexiGift.
        this.giftBtn = (Button) require(root, R.id.btnFlexiGift);
        this.expandDetailsText = (TextView) require(root, R.id.expandDetailsText);
        this.detailsContainer = (LinearLayout) require(root, R.id.detailsContainer);
        this.recyclerHistory = (RecyclerView) require(root, R.id.recyclerHistory);
    }

    /**
     * The view passed in must be the LinearLayout root itself; any other type fails the cast with
     * ClassCastException before any lookup runs.
     */
    public static ContentFlexiplanBinding bind(View view) {
        return new ContentFlexiplanBinding((LinearLayout) view);
    }

    /**
     * findViewById searches the root and all its descendants, so views nested at any depth are
     * found; a null result throws with the id's resource name.
     */
    static View require(View root, int id) {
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
