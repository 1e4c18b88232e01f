/*
 * Wires one favourite-pack row to its MyFavListAdapter.ItemViewHolder. The constructor fills the
 * holder's view fields from the row layout and routes clicks on the pack body, the buy button and
 * an optional usage view into holder.onClicked. unbind() reverses this exactly once, nulling the
 * holder fields and detaching the listeners.
 */
package mm.cws.telenor.app.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import mm.com.atom.store.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyFavListAdapter$ItemViewHolder_ViewBinding implements Unbinder {

    /**
     * Holder being bound; set to null by unbind(), which is how a second unbind() call is
     * detected.
     */
    private MyFavListAdapter.ItemViewHolder target;

    /**
     * The clickable views are kept here, apart from the holder fields, so that unbind() can remove
     * their listeners.
     */
    private View llpacksMainView;
    private View btnBuyNowView;
    private View llUsageView;

    public MyFavListAdapter$ItemViewHolder_ViewBinding(final MyFavListAdapter.ItemViewHolder holder, View view) {
        this.target = holder;

        View llpacksView = Utils.findRequiredView(view, R.id.llpacksMain, "field 'llpacksMain'");
        holder.llpacksMain = Utils.castView(llpacksView, R.id.llpacksMain, "field 'llpacksMain'", LinearLayout.class);
        llpacksMainView = llpacksView;
        // Debounced listener, so rapid repeated taps do not each reach onClicked; onClicked then
        // decides what the click means from the view id.
        llpacksView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                holder.onClicked(clicked);
            }
        });

        holder.tvPackTitle = Utils.findRequiredViewAsType(view, R.id.tvPackTitle, "field 'tvPackTitle'", TextView.class);
        holder.tvVolume = Utils.findRequiredViewAsType(view, R.id.tvVolume, "field 'tvVolume'", TextView.class);
        holder.tvPrice = Utils.findRequiredViewAsType(view, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        holder.tvOfferTaxLabel = Utils.findRequiredViewAsType(view, R.id.tvOfferTaxLabel, "field 'tvOfferTaxLabel'", TextView.class);
        holder.btnTextSpecial = Utils.findRequiredViewAsType(view, R.id.btnTextSpecial, "field 'btnTextSpecial'", Button.class);

        // The buy button is both a holder field and a click source, so it is stored twice: in the
        // holder for display and here for listener removal.
        View btnBuyNowView = Utils.findRequiredView(view, R.id.btnBuyNow, "field 'btnBuyNow'");
        holder.btnBuyNow = Utils.castView(btnBuyNowView, R.id.btnBuyNow, "field 'btnBuyNow'", Button.class);
        this.btnBuyNowView = btnBuyNowView;
        btnBuyNowView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {

                        holder.onClicked(clicked);
                    }
                });

        // llUsage is optional in the layout
        View v = view.findViewById(R.id.llUsage);
        // When the layout has no llUsage view, llUsageView stays null, and unbind() checks for
        // that before detaching.
        if (v != null) {
            llUsageView = v;
            v.setOnClickListener(
                    new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View clicked) {
                            holder.onClicked(clicked);
                        }
                    });
        }


    }

    @Override
    public void unbind() {
        // Read into a local and cleared before any other work, so a second call sees null and
        // throws instead of touching the already-released views.
        MyFavListAdapter.ItemViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llpacksMain = null;

        target.tvPackTitle = null;
        target.tvVolume = null;
        target.tvPrice = null;
        target.tvOfferTaxLabel = null;
        target.btnTextSpecial = null;
        target.btnBuyNow = null;

        // Listeners hold a reference to the holder, so they are removed before the view references
        // are dropped.
        this.llpacksMainView.setOnClickListener(null);
        this.llpacksMainView = null;
        this.btnBuyNowView.setOnClickListener(null);
        this.btnBuyNowView = null;
        View view = this.llUsageView;
        if (view != null) {
            view.setOnClickListener(null);
            this.llUsageView = null;
        }
    }
}
