/*
 * RecyclerView adapter that shows one banner per partner from a raw List, loading the image with
 * Glide. Each bind picks the 3x or 2x banner image from the screen width and wires a row click
 * that reports the partner and the adapter's section title to the listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import mm.cws.telenor.app.mvp.model.telenor_zay.PartnerX;

public class PartnerAdapter extends RecyclerView.Adapter {
    private Context context;
    private PartnerClickListener partnerListener;
    /**
     * Raw list whose elements must be PartnerX; bindPartner casts each one, so any other type
     * throws ClassCastException.
     */
    private List partners;
    private String sectionTitle;

    /**
     * Looks up the banner and root views once, when the holder is created.
     */
    public class PartnerViewHolder extends RecyclerView.ViewHolder {
        private ImageView bannerImage;
        private RelativeLayout rootView;

        public PartnerViewHolder(View view) {
            super(view);
            this.bannerImage = (ImageView) view.findViewById(ResourceIds.imgPartnerBanner);
            this.rootView = (RelativeLayout) view.findViewById(ResourceIds.rootView);
        }
    }

    public PartnerAdapter(Context context, List partners, String sectionTitle, PartnerClickListener partnerClickListener) {
        this.context = context;
        this.partners = partners;
        this.partnerListener = partnerClickListener;
        this.sectionTitle = sectionTitle;
    }

    public void bindPartner(PartnerViewHolder partnerViewHolder, int position) {
        final PartnerX partnerX = (PartnerX) this.partners.get(position);
        // Only widths above 750 get the 3x image: 1080 loads 3x, while 720 or exactly 750 load 2x.
        if (AndroidUtils.getScreenWidth(this.context) > 750) {
            Glide.with(this.context).load(partnerX.getPartnerImage().getBannerImage3x())
                    .into(partnerViewHolder.bannerImage);
        } else {
            Glide.with(this.context).load(partnerX.getPartnerImage().getBannerImage2x())
                    .into(partnerViewHolder.bannerImage);
        }
        partnerViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is checked when the click happens, so with a null listener taps do
                // nothing.
                if (PartnerAdapter.this.partnerListener != null) {
                    PartnerAdapter.this.partnerListener.onPartnerSelected(partnerX, PartnerAdapter.this.sectionTitle);
                }
            }
        });
    }

    @Override
    public PartnerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new PartnerViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(LayoutIds3.item_telenor_zay_partner, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        List list = this.partners;
        // A null list counts as empty, so the adapter shows no rows instead of failing.
        if (list == null || list.isEmpty()) {
            return 0;
        }
        return this.partners.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates PartnerViewHolder.
        bindPartner((PartnerViewHolder) viewHolder, position);
    }
}
