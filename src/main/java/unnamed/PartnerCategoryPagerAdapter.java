/*
 * Feeds a RecyclerView with Partner items and shows one placeholder row when the list is empty.
 * For an empty list, getItemCount and getItemViewType report a single row of type -1, which
 * onCreateViewHolder turns into a blank centred TextView. Any other type inflates a category item
 * whose clicks go back through the adapter to the PartnerClickListener. setPartners replaces the
 * backing list and rebinds everything. Only PartnerViewHolder instances get bound, so the
 * placeholder stays blank.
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

import com.bumptech.glide.Glide;

import java.util.LinkedList;
import java.util.List;

import mm.cws.telenor.app.mvp.model.loyalty.offers.ImageWrapper;
import mm.cws.telenor.app.mvp.model.telenor_zay.Partner;

public class PartnerCategoryPagerAdapter extends RecyclerView.Adapter {
    private PartnerClickListener listener;
    /**
     * The adapter owns this list and it starts empty, so the placeholder shows first. setPartners
     * copies elements into it rather than keeping the caller's list.
     */
    private List partners = new LinkedList();

    public PartnerCategoryPagerAdapter(PartnerClickListener listener) {
        super();
        this.listener = listener;
    }

    private final void onPartnerClicked(PartnerViewHolder holder, View view) {
        PartnerClickListener clickListener = this.listener;
        // The index is read through holder.getAdapterPosition() when the click happens, not captured when the
        // holder was created.
        int position = holder.getAdapterPosition();
        // NO_POSITION means the holder is no longer tied to an item, so the click is dropped
        // rather than indexing the list with -1.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Partner partner = this.getPartner(position);
        clickListener.onPartnerSelected(partner);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        this.recycleViewHolder((PartnerCategoryPagerAdapter.BaseViewHolder) holder);
    }

    public Partner getPartner(int position) {
        return (Partner) this.partners.get(position);
    }

    /**
     * Nothing is bound for the placeholder holder. Binding it would index position 0 of an empty
     * list.
     */
    public void bindPartnerHolder(BaseViewHolder holder, int position) {

        if (holder instanceof PartnerCategoryPagerAdapter.PartnerViewHolder) {
            PartnerViewHolder viewHolder = (PartnerViewHolder) holder;
            Partner partner = this.getPartner(position);
            viewHolder.bindPartner(partner);


        }

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // getItemViewType returns -1 only when there are no partners, so this branch builds the
        // placeholder row.
        if (viewType == -1) {
            TextView textView = new TextView(parent.getContext());
            textView.setText("");
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#374875"));
            parent.getHeight();
            parent.getPaddingTop();
            parent.getPaddingBottom();
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            viewHolder = new EmptyViewHolder(textView);
        } else {
            View view = inflater.inflate(LayoutIds3.item_loyalty_catagory_page, parent, false);
            PartnerViewHolder holder = new PartnerViewHolder(view);
            // The listener is set once when the view is created, so a recycled holder keeps it
            // when it is rebound to another position.
            view.setOnClickListener(v -> this.onPartnerClicked(holder, v));
            viewHolder = holder;
        }

        return viewHolder;
    }

    public void recycleViewHolder(BaseViewHolder holder) {
        // Calls the superclass directly because onViewRecycled here delegates to this method, and
        // calling it would recurse. It then stops any animation left on the recycled item view.
        super.onViewRecycled(holder);
        holder.itemView.clearAnimation();
    }

    public void setPartners(List list) {
        // A null list is ignored and the current partners stay. An empty list clears them and
        // brings back the placeholder row.
        if (list != null) {
            this.partners.clear();
            this.partners.addAll(list);
            this.notifyDataSetChanged();
        }

    }

    @Override
    public int getItemCount() {
        // Example: 0 partners gives a count of 1 (the placeholder), and 3 partners gives 3.
        return this.partners.isEmpty() ? 1 : this.partners.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.partners.isEmpty() ? -1 : super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindPartnerHolder(
                (PartnerCategoryPagerAdapter.BaseViewHolder) holder,
                position
        );
    }

    public interface PartnerClickListener {
        void onPartnerSelected(Partner partner);
    }

    public static class EmptyViewHolder extends PartnerCategoryPagerAdapter.BaseViewHolder {


        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class PartnerViewHolder extends PartnerCategoryPagerAdapter.BaseViewHolder {
        ImageView image;
        TextView title;

        public PartnerViewHolder(View itemView) {
            super(itemView);
            // Finds the image and title views once per holder, so each bind skips the view-tree
            // search.
            image = (ImageView) itemView.findViewById(ResourceIds.imgCategory1);
            title = (TextView) itemView.findViewById(ResourceIds.categoryTitle1);
        }

        public void bindPartner(Partner partner) {
            // A null partner, name or image URL leaves the matching view unchanged.
            if (partner != null) {
                if (partner.getCatName() != null) {
                    this.setTitle(partner.getCatName());
                }

                ImageWrapper wrapper = partner.getCatImage();
                if (wrapper != null && wrapper.getImage2x() != null) {
                    String imageUrl = wrapper.getImage2x();

                    this.loadImage(imageUrl);
                }
            }

        }

        public void loadImage(String imageUrl) {
            // Glide loads the URL asynchronously into the image view, using the item view's
            // context.
            Glide.with(this.itemView.getContext()).load(imageUrl).into(this.image);
        }


        public void setTitle(String title) {
            this.title.setText(title);
        }
    }

    public static abstract class BaseViewHolder extends RecyclerView.ViewHolder {


        public BaseViewHolder(View itemView) {

            super(itemView);
        }
    }
}
