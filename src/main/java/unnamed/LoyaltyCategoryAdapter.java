/*
 * Shows partner categories in a RecyclerView and reports the tapped partner to a Listener.
 * setItems copies a non-null list into the adapter's own list and refreshes every row; while that
 * list is empty the adapter still reports one row, served by EmptyViewHolder. onViewRecycled and
 * onBindViewHolder forward to recycleHolder and bindPartner, and bindPartner fills only
 * CategoryViewHolder instances.
 */
package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;
import java.util.List;

import mm.cws.telenor.app.mvp.model.telenor_wellness.CatImage;
import mm.cws.telenor.app.mvp.model.telenor_wellness.Partner;

/**
 * Keeps its own copy of the partner list. When that list is empty, getItemViewType reports view type -1, and
 * onCreateViewHolder builds a placeholder TextView for it instead of a card.
 */
public class LoyaltyCategoryAdapter extends RecyclerView.Adapter
{

    /**
     * The list starts empty, so before setItems the adapter shows the single placeholder row.
     */
    public LoyaltyCategoryAdapter(Listener callback)
    {
        partners = new LinkedList();
        listener = callback;
    }

    /**
     * The partner is looked up when the click happens, using the holder's adapter position, not a
     * position captured at bind time.
     */
    private void handleItemClick(CategoryViewHolder categoryViewHolder, View view)
    {
        int position = categoryViewHolder.getAdapterPosition();
        // NO_POSITION is returned while the holder has no position in the data, for instance
        // during a removal; the click is dropped then.
        if (position == RecyclerView.NO_POSITION)
            return;
        listener.onPartnerSelected(getPartner(position));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder)
    {
        recycleHolder((BaseViewHolder) holder);
    }

    public Partner getPartner(int position)
    {
        return (Partner)partners.get(position);
    }

    /**
     * The instanceof check lets the placeholder row at position 0 pass unbound; without it
     * getPartner(0) on the empty list would throw.
     */
    public void bindPartner(BaseViewHolder holder, int position)
    {
        if (holder instanceof CategoryViewHolder)
            ((CategoryViewHolder)holder).bind(getPartner(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type -1 only comes from getItemViewType while the list is empty. It gets a blank, centred text view
        // that fills the parent's width.
        if (viewType == -1) {
            TextView view = new TextView(parent.getContext());
            view.setText("");
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.parseColor("#374875"));
            parent.getHeight();
            parent.getPaddingTop();
            parent.getPaddingBottom();
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            return new EmptyViewHolder(view);
        } else {
            View view = inflater.inflate(LayoutIds3.item_loyalty_catagory_page, parent, false);
            CategoryViewHolder categoryViewHolder = new CategoryViewHolder(view);
            // The listener is attached once when the holder is created, so rebinding the holder
            // adds no further listeners.
            view.setOnClickListener(v -> handleItemClick(categoryViewHolder, v));
            return categoryViewHolder;
        }
    }

    /**
     * Stops any animation still running on the item view before the holder is reused, so it doesn't carry
     * into the next item.
     */
    public void recycleHolder(BaseViewHolder baseViewHolder)
    {
        super.onViewRecycled(baseViewHolder);
        baseViewHolder.itemView.clearAnimation();
    }

    public void setItems(List partners)
    {
        // A null list is ignored and keeps the current items; an empty list clears them and brings
        // the placeholder row back.
        if (partners != null)
        {
            // Items are copied rather than kept by reference, so later changes to the caller's
            // list reach the adapter only through another setItems call.
            this.partners.clear();
            this.partners.addAll(partners);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount()
    {
        int itemCount = 0;
        // Zero partners give a count of 1 for the placeholder; three partners give 3.
        if (partners.isEmpty())
            itemCount = 1;
        else
            itemCount = partners.size();
        return itemCount;
    }

    @Override
    public int getItemViewType(int position)
    {
        int itemViewType = 0;
        if (partners.isEmpty())
            itemViewType = -1;
        else
            itemViewType = super.getItemViewType(position);
        return itemViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindPartner((BaseViewHolder) holder, position);
    }



    private List partners;
    private Listener listener;
    public interface Listener {

        public abstract void onPartnerSelected(Partner partner);
    }

    public static class CategoryViewHolder extends BaseViewHolder
    {

        public void bind(Partner partner)
        {
            // Title and image are set only when present; a missing name or 2x image leaves that
            // view showing what it held before.
            if (partner != null) {
                if (partner.getCatName() != null)
                    setTitle(partner.getCatName());
                CatImage catImage = partner.getCatImage();
                if (catImage != null && catImage.getImage2x() != null)
                    loadImage(catImage.getImage2x());
            }
        }


        public void loadImage(String imageUrl)
        {
            // Glide loads the URL into categoryImage using the item view's context.
            com.bumptech.glide.Glide.with(itemView.getContext())
            .load(imageUrl)
            .into(categoryImage);
        }

        public void setTitle(String title)
        {
            categoryTitle.setText(title);
        }

        ImageView categoryImage;
        TextView categoryTitle;

        public CategoryViewHolder(View itemView)
        {
            super(itemView);
            // Both views are found once here and reused on every bind.
            categoryImage = (ImageView)itemView.findViewById(ResourceIds.imgCategory1);
            categoryTitle = (TextView)itemView.findViewById(ResourceIds.categoryTitle1);
        }
    }


    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder
    {
        public BaseViewHolder(View itemView)
        {
            super(itemView);
        }
    }

    public static class EmptyViewHolder extends BaseViewHolder
    {

        public EmptyViewHolder(View itemView)
        {
            super(itemView);
        }
    }

}
