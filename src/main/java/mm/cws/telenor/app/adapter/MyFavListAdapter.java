/*
 * RecyclerView adapter that shows a list of favourite packs, one row_my_fav_packs row per Pack.
 * setPacks swaps in the list and forces a full redraw; onBindViewHolder copies a pack's title,
 * volume, tax label, price and buy flag into the row's views. Row clicks reach
 * ItemViewHolder.onClicked through the ButterKnife binding and are handed, with the Pack at that
 * position, to the OnPackActionListener given at construction.
 */
package mm.cws.telenor.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import unnamed.AndroidUtils;
import unnamed.AppLogger;

import java.util.ArrayList;

import mm.com.atom.store.R;
import mm.cws.telenor.app.mvp.model.shop.Pack;

public class MyFavListAdapter extends RecyclerView.Adapter<MyFavListAdapter.BaseViewHolder> {
    private final int selectedPosition = -1;
    private LayoutInflater inflater = null;
    protected OnPackActionListener listener = null;
    /**
     * Held by reference, not copied; a null list shows as zero rows.
     */
    private ArrayList<Pack> packs;
    private Context context;

    public MyFavListAdapter(Context context, OnPackActionListener listener) {
        // Also re-created in onCreateViewHolder from the stored context, so this first value is
        // replaced before it is used.
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.context = context;
    }

    public void setPacks(ArrayList<Pack> packs) {
        this.packs = packs;
        // Full refresh: every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        if (viewHolder instanceof ItemViewHolder) {
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            // Rows whose pack is null are left without any rebinding, so they keep whatever a
            // recycled holder showed before.
            if (packs != null && packs.get(position) != null) {
                // isBuy() can be null; only a value of exactly 1 shows the buy button, and null or
                // any other number hides it.
                if (packs.get(position).isBuy() != null && packs.get(position).isBuy() == 1) {
                    holder.btnBuyNow.setVisibility(View.VISIBLE);
                } else {
                    holder.btnBuyNow.setVisibility(View.GONE);
                }
                Pack pack = packs.get(position);
                AppLogger.log("packType", packs.get(position).getOfferType().toString());

                // The special label is always reset, to an empty string if needed, so a recycled
                // row never keeps the previous pack's text.
                if (!TextUtils.isEmpty(pack.getOfferSubTitle())) {
                    holder.btnTextSpecial.setText(pack.getOfferSubTitle());
                } else {
                    holder.btnTextSpecial.setText("");
                }

                if (!TextUtils.isEmpty(pack.getOfferName())) {
                    holder.tvPackTitle.setText(pack.getOfferName());
                    holder.tvPackTitle.setVisibility(View.VISIBLE);
                } else {
                    holder.tvPackTitle.setVisibility(View.GONE);
                }

                // Volume text is chosen in this order: a positive numeric volume with its unit,
                // else the offer label, else hidden. A non-empty offerPackVolume then overwrites
                // whichever was chosen. For example, volume 0, label "A" and pack volume "B" end
                // up showing "B".
                if (pack.getOfferVolume() != null && pack.getOfferVolume() > 0) {

                    // A non-null result from toIntegerIfWhole is printed in place of the raw
                    // volume; a null result falls back to the value as returned by
                    // getOfferVolume().
                    Integer removeDecimal = AndroidUtils.toIntegerIfWhole(pack.getOfferVolume());
                    if (removeDecimal != null) {
                        holder.tvVolume.setText((removeDecimal + " " + pack.getOfferVolumeUnit()));
                    } else {
                        holder.tvVolume.setText((pack.getOfferVolume() + " " + pack.getOfferVolumeUnit()));
                    }
                    holder.tvVolume.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(pack.getOfferLabel())) {
                    holder.tvVolume.setVisibility(View.VISIBLE);
                    holder.tvVolume.setText(pack.getOfferLabel());
                } else {
                    holder.tvVolume.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(pack.getOfferPackVolume())) {
                    holder.tvVolume.setText(pack.getOfferPackVolume());
                    holder.tvVolume.setVisibility(View.VISIBLE);
                }


                if (!TextUtils.isEmpty(pack.getOfferTaxLabel())) {
                    // Shown in parentheses, e.g. tax label "tax" appears as "(tax)".
                    holder.tvOfferTaxLabel.setText("(" + pack.getOfferTaxLabel() + ")");
                    holder.tvOfferTaxLabel.setVisibility(View.VISIBLE);
                } else {
                    holder.tvOfferTaxLabel.setVisibility(View.GONE);
                }

                if (pack.getOfferPrice() != null) {
                    // Price is passed through AndroidUtils.formatNumber and followed by a space
                    // and the currency.
                    holder.tvPrice.setText(AndroidUtils.formatNumber(pack.getOfferPrice()) + " " + pack.getOfferCurrency());
                    holder.tvPrice.setVisibility(View.VISIBLE);
                } else {
                    holder.tvPrice.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.row_my_fav_packs, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Returns 0 both for a null list and for an empty one.
        if (packs != null && packs.size() > 0) {
            return packs.size();
        } else {
            return 0;
        }
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Its fields are package-visible so that the generated ViewBinding class can assign them.
     */
    class ItemViewHolder extends BaseViewHolder {
        LinearLayout llpacksMain;

        TextView tvPackTitle;
        TextView tvVolume;
        TextView tvPrice;
        TextView tvOfferTaxLabel;
        Button btnTextSpecial;
        Button btnBuyNow;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Shared handler for all bound clicks. The position is read at click time rather than at
         * bind time, so it matches the current list.
         */
        public void onClicked(View view) {
            int position = getAdapterPosition();
            // NO_POSITION means the row no longer maps to an adapter item, and indexing packs with
            // it would fail.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            int id = view.getId();
            // Only the pack body and the buy button are dispatched; a click on llUsage matches
            // neither id and does nothing.
            if (id == R.id.llpacksMain) {
                listener.onPackClicked(packs.get(position));
            } else if (id == R.id.btnBuyNow) {
                AppLogger.log("packItemClick", "buy");
                listener.onBuy(packs.get(position));
            }
        }


    }//end ItemViewHolder

    /**
     * Callbacks receive the Pack object taken from the adapter's current list.
     */
    public interface OnPackActionListener {
        void onBuy(Pack pack);

        void onPackClicked(Pack pack);

    }
}
