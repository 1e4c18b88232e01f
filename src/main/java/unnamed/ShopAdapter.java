/*
 * Binds a copied list of shops to store-locator cards. The adapter reads the app language from
 * HomeSessionManager and the open/closed state from the StoreLocator reply. setShops supplies all
 * three together; the list stays empty until then, so no card is bound before prefs is set. Taps
 * go to OnShopActionListener with the tapped card's shop.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mm.cws.telenor.app.mvp.model.store_locator.Data;
import mm.cws.telenor.app.mvp.model.store_locator.Shop;
import mm.cws.telenor.app.mvp.model.store_locator.StoreLocator;

/**
 * The store locator's shop cards (row_store_location_item_map): name, address in the app's
 * language, distance from the user, whether shops are open, and the directions and call actions.
 */
public class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.ShopHolder> {

    /**
     * The host handles both actions, e.g. opening directions or dialling.
     */
    public interface OnShopActionListener {
        void onDirectionsClick(Shop shop);

        void onCallClick(Shop shop);
    }

    private final Context context;
    private final OnShopActionListener listener;
    private final List<Shop> shops = new ArrayList<>();
    /**
     * Null until setShops; onBindViewHolder dereferences it, so setShops must get a non-null
     * prefs.
     */
    private HomeSessionManager prefs;
    private StoreLocator storeLocator;

    public ShopAdapter(Context context, OnShopActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Shows these shops (a copy of the list, in its order). */
    public void setShops(List<Shop> shops, HomeSessionManager prefs, StoreLocator storeLocator) {
        // Clearing and refilling copies the caller's list, so later changes to that list do not
        // reach the adapter.
        this.shops.clear();
        this.shops.addAll(shops);
        this.prefs = prefs;
        this.storeLocator = storeLocator;
        // Rebinds every card, since the whole list and the open/closed data may have changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ShopHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShopHolder(LayoutInflater.from(context).inflate(LayoutIds3.row_store_location_item_map, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShopHolder holder, int position) {
        Shop shop = shops.get(position);
        holder.name.setText(shop.getName());
        // Picks the address text for the language returned by prefs.getLang().
        holder.address.setText(shop.getAddress(prefs.getLang()));
        // Locale.US keeps a dot separator, e.g. 2.36 becomes "2.4 km"; a missing distance shows
        // blank.
        holder.distance.setText(shop.getDistance() == null ? "" : String.format(Locale.US, "%.1f km", shop.getDistance()));
        Data data = storeLocator == null ? null : storeLocator.getData();
        // The state comes from the reply's data, not from the shop, so every card shows the same
        // status. A card reads Closed when either flag equals 1; null flags count as open.
        boolean closed = data != null && (Integer.valueOf(1).equals(data.getmIsShopClose())
                || Integer.valueOf(1).equals(data.getmIsTodayOffDay()));
        holder.openClose.setText(closed ? "Closed" : "Open");
        // Blank when there is no data or no message.
        holder.openCloseMsg.setText(data == null || data.getMsg() == null ? "" : data.getMsg());
        // Listeners are set again on each bind, so a reused holder calls back with its current
        // shop.
        holder.direction.setOnClickListener(v -> listener.onDirectionsClick(shop));
        holder.phones.setOnClickListener(v -> listener.onCallClick(shop));
    }

    @Override
    public int getItemCount() {
        return shops.size();
    }

    static class ShopHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView address;
        final TextView distance;
        final TextView openClose;
        final TextView openCloseMsg;
        final View direction;
        final View phones;

        /**
         * Looks up the views once per holder, so binding does no findViewById calls.
         */
        ShopHolder(View view) {
            super(view);
            name = view.findViewById(ResourceIds.tvName);
            address = view.findViewById(ResourceIds.tvStoreLocationTxt);
            distance = view.findViewById(ResourceIds.tvDistance);
            openClose = view.findViewById(ResourceIds.tvOpenClose);
            openCloseMsg = view.findViewById(ResourceIds.tvOpenCloseMsg);
            direction = view.findViewById(ResourceIds.tvDirection);
            phones = view.findViewById(ResourceIds.llPhones);
        }
    }
}
