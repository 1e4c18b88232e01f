/*
 * RecyclerView adapter that shows one row per partner category; each row holds the category name,
 * an image and a horizontal nested list of that category's partners. setCategories replaces the
 * list and refreshes every row. onBindViewHolder forwards to bindCategory, which fills the row and
 * gives its inner RecyclerView a new PartnerAdapter that shares this adapter's click listener. The
 * context passed in is used for the screen-width check, for image loading and for the nested
 * adapters.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import mm.cws.telenor.app.mvp.model.telenor_zay.Partner;

public class PartnerCategoryAdapter extends RecyclerView.Adapter {
    private Context context;
    private PartnerClickListener listener;
    /**
     * Stays null until setCategories is called; getItemCount reports 0 for null or empty, so no
     * row is bound before data arrives.
     */
    private List<Partner> categories = null;


    public PartnerCategoryAdapter(Context context, PartnerClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds3.item_telenor_zay_category, parent, false);
        return new CategoryViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return (categories == null || categories.isEmpty()) ? 0 : categories.size();    }

    /**
     * Stores the given list itself, not a copy, and calls notifyDataSetChanged so every row
     * rebinds; passing null empties the view.
     */
    public void setCategories(List<Partner> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindCategory((CategoryViewHolder) viewHolder, position);
    }


    public void bindCategory(CategoryViewHolder categoryViewHolder, int currPos) {
        // Positions come from the range that getItemCount reports, so categories is non-null here
        // and currPos lies within it.
        Partner partner = categories.get(currPos);
        categoryViewHolder.getCategoryName(categoryViewHolder).setText(partner.getCatName());
        // Screens wider than 750 get the 3x image and all others get the 2x one; a width of
        // exactly 750 uses 2x.
        if(AndroidUtils.getScreenWidth(context)>750){
            Glide.with(context).load(partner.getCatImage().getImage3x())
                    .into(categoryViewHolder.getCategoryImage(categoryViewHolder));

        }else{
            Glide.with(context).load(partner.getCatImage().getImage2x())
                    .into(categoryViewHolder.getCategoryImage(categoryViewHolder));

        }

        // A new PartnerAdapter and a new layout manager are created on every bind, so a recycled
        // row replaces its previous nested adapter.
        PartnerAdapter adapter = new PartnerAdapter(context, partner.getPartner(), partner.getCatName(), listener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        categoryViewHolder.getShopsRecycler(categoryViewHolder).setLayoutManager(linearLayoutManager);
        // Keeps up to 20 offscreen partner views cached in each nested list.
        categoryViewHolder.getShopsRecycler(categoryViewHolder).setItemViewCacheSize(20);
        categoryViewHolder.getShopsRecycler(categoryViewHolder).setAdapter(adapter);

    }

    /**
     * Inner (non-static) class, so each holder keeps a reference to its adapter; the three child
     * views are looked up once, when the holder is created.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView shopsRecycler;
        private TextView categoryName;
        private ImageView categoryImage;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            shopsRecycler = itemView.findViewById(ResourceIds.rvZayShops);
            categoryName = itemView.findViewById(ResourceIds.tvCategoryName);
            categoryImage = itemView.findViewById(ResourceIds.imgCategoryImage);

        }

         /**
          * These getters read from the holder passed in, not from the holder they are called on;
          * callers pass the same holder.
          */
         ImageView getCategoryImage(CategoryViewHolder categoryViewHolder) {
            return categoryViewHolder.categoryImage;
        }

         TextView getCategoryName(CategoryViewHolder categoryViewHolder) {
            return categoryViewHolder.categoryName;
        }

         RecyclerView getShopsRecycler(CategoryViewHolder categoryViewHolder) {
            return categoryViewHolder.shopsRecycler;
        }
    }
}
