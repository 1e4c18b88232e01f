/*
 * Shows rows of up to four favourite tiles in a RecyclerView. setData stores a list of HashMaps.
 * When row n is bound, it reads its favourites from its map under the key "favourites" + n, so
 * each map's key must carry that row's index. Each tile slot loads an image with Glide and passes
 * a tap on it to the OnFavouriteClickListener with that tile's item. Slots beyond the list's size
 * are hidden. When a row is recycled, the animation on its view is cleared.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import mm.cws.telenor.app.mvp.model.loyalty.myfavourites.MyFavouriteItem;

public class FavouriteTilesAdapter extends RecyclerView.Adapter {
   /**
    * Raw list whose entries are HashMaps keyed by row. It stays null until setData, and
    * getItemCount then gives 0.
    */
   ArrayList items;
    private Context context;
    private LayoutInflater inflater = null;
    private int selectedPosition = -1;
    /**
     * Receives the MyFavouriteItem behind each tapped tile.
     */
    protected OnFavouriteClickListener listener = null;

    public FavouriteTilesAdapter(Context context, OnFavouriteClickListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public interface OnFavouriteClickListener {
        public void onFavouriteClick(MyFavouriteItem loyaltyPartnersItems);
    }

    /**
     * Holds one row's four tile slots, each a clickable layout with its image view. The views are
     * looked up once when the holder is made.
     */
    public class CategoryViewHolder extends BaseHolder {
        RelativeLayout layout1;
        ImageView image1;
        RelativeLayout layout2;
        ImageView image2;
        RelativeLayout layout3;
        ImageView image3;
        RelativeLayout layout4;
        ImageView image4;
        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            layout1 = itemView.findViewById(ResourceIds.rlCategory1);
            image1 = itemView.findViewById(ResourceIds.imgCategory1);

            layout2 = itemView.findViewById(ResourceIds.rlCategory2);
            image2 = itemView.findViewById(ResourceIds.imgCategory2);

            layout3 = itemView.findViewById(ResourceIds.rlCategory3);
            image3 = itemView.findViewById(ResourceIds.imgCategory3);

            layout4 = itemView.findViewById(ResourceIds.rlCategory4);
            image4 = itemView.findViewById(ResourceIds.imgCategory4);
        }

    }

    /**
     * Fills one row from its map. Holders of another type are left as they are. A null entry or a
     * missing key also skips every step, so the row keeps what it last showed.
     */
    public void bindCategories(BaseHolder baseHolder, int position) {
        if (baseHolder instanceof CategoryViewHolder) {
            CategoryViewHolder holder = (CategoryViewHolder) baseHolder;
            // The key carries the row index. For example, position 2 reads "favourites2", and a
            // map stored under another index is not found.
            if (items.get(position) != null && ((HashMap) items.get(position)).get("favourites"+position) != null) {
               ArrayList<MyFavouriteItem> favourites = ((ArrayList) ((HashMap) items.get(position)).get("favourites"+position));
                // Logs the row's favourites as JSON under the tag catItem.
                AppLogger.logTaggedText("catItem", new Gson().toJson(favourites));

                // Slot i shows only when the list has more than i items. For example, three items
                // show slots one to three and make slot four INVISIBLE, which keeps its space so
                // the other tiles don't move.
                if (favourites.size() > 0) {
                    holder.layout1.setVisibility(View.VISIBLE);
                    // With no image URL nothing is loaded, and the ImageView is cleared.
                    if (favourites.get(0).getImage() != null && !TextUtils.isEmpty(favourites.get(0).getImage())) {
                        Glide.with(context).load(favourites.get(0).getImage()).into(holder.image1);
                    } else {
                        Glide.with(context).clear(holder.image1);
                    }

                    // A new listener is set on each bind and replaces the one left from the
                    // holder's earlier item, so a recycled tile reports the item it now shows.
                    holder.layout1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onFavouriteClick(favourites.get(0));
                        }
                    });
                } else {
                    holder.layout1.setVisibility(View.INVISIBLE);
                }



                // Slots two to four repeat the first slot's steps with indexes 1, 2 and 3.
                if (favourites.size() > 1) {
                    holder.layout2.setVisibility(View.VISIBLE);
                    if (favourites.get(1).getImage() != null && !TextUtils.isEmpty(favourites.get(1).getImage())) {
                        Glide.with(context).load(favourites.get(1).getImage()).into(holder.image2);
                    } else {
                        Glide.with(context).clear(holder.image2);
                    }

                    holder.layout2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onFavouriteClick(favourites.get(1));
                        }
                    });
                } else {
                    holder.layout2.setVisibility(View.INVISIBLE);
                }



                if (favourites.size() > 2) {
                    holder.layout3.setVisibility(View.VISIBLE);
                    if (favourites.get(2).getImage() != null && !TextUtils.isEmpty(favourites.get(2).getImage())) {
                        Glide.with(context).load(favourites.get(2).getImage()).into(holder.image3);
                    } else {
                        Glide.with(context).clear(holder.image3);
                    }

                    holder.layout3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onFavouriteClick(favourites.get(2));
                        }
                    });
                } else {
                    holder.layout3.setVisibility(View.INVISIBLE);
                }

                if (favourites.size() > 3) {
                    holder.layout4.setVisibility(View.VISIBLE);
                    if (favourites.get(3).getImage() != null && !TextUtils.isEmpty(favourites.get(3).getImage())) {
                        Glide.with(context).load(favourites.get(3).getImage()).into(holder.image4);
                    } else {
                        Glide.with(context).clear(holder.image4);
                    }

                    holder.layout4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onFavouriteClick(favourites.get(3));
                        }
                    });
                } else {
                    holder.layout4.setVisibility(View.INVISIBLE);
                }
            }
        }
    }


    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row is built from item_loyalty_partner_page into a CategoryViewHolder. Only one
        // holder type exists because getItemViewType keeps the default.
        inflater = LayoutInflater.from(context);
        View view = inflater.inflate(LayoutIds3.item_loyalty_partner_page, parent, false);
        return new CategoryViewHolder(view);
    }

    public abstract class BaseHolder extends RecyclerView.ViewHolder {
        public BaseHolder(@NonNull View itemView) {
            super(itemView);
        }
    }



    /**
     * Runs the base recycling step first, then stops any animation still on the row's view.
     */
    public void unbindHolder(BaseHolder holder) {
        super.onViewRecycled(holder);
        holder.itemView.clearAnimation();

    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // The cast holds because onCreateViewHolder only creates CategoryViewHolder.
        unbindHolder((BaseHolder) holder);
    }

    /**
     * Empties the stored list in place, so the list the caller gave to setData is emptied too.
     * Before setData has been called, it does nothing.
     */
    public void clearData() {
        if (this.items != null) {
            this.items.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Keeps the caller's list itself, not a copy, logs its size and redraws every row.
     */
    public void setData(ArrayList items) {
        this.items = items;
        AppLogger.logTaggedText("setData",""+items.size());
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (items != null && !items.isEmpty()) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // All binding goes through bindCategories with the row's adapter position.
        bindCategories((BaseHolder) holder, position);
    }



}
