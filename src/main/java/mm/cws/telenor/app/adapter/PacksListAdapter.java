/*
 * Shows a list of packs in a RecyclerView, with one of two row layouts per pack: a pack card with
 * icon, name, price, validity, tax and description, or a heading-and-details card for packs that
 * carry card info. setPacks or setPacksOther must run before the list is shown or sorted. Each of
 * them replaces the displayed list and a master copy, and records its mode's context. sortPacks
 * rebuilds the displayed list from the master copy in the chosen order. Row clicks go out through
 * OnPackActionListener with the pack at the clicked position and the current source.
 */
package mm.cws.telenor.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import dn.FormatUtils;
import dn.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mm.com.atom.store.R;
import mm.cws.telenor.app.mvp.model.shop.Pack;
import mm.cws.telenor.app.mvp.model.shop.PackSort;
import mm.cws.telenor.app.mvp.model.shop.Packs;
import mm.cws.telenor.app.mvp.model.shop.PacksOther;
import mm.cws.telenor.app.mvp.model.shop.UsageInfo;

public class PacksListAdapter extends RecyclerView.Adapter<PacksListAdapter.BaseViewHolder> {
    private final int defaultPosition = -1;
    private LayoutInflater inflater = null;
    private final Context context;

    /**
     * Receives every row click; the holders call it without a null check, so a non-null listener
     * is needed before rows can be tapped.
     */
    protected OnPackActionListener listener = null;
    /**
     * Master copy of the last list passed in; sortPacks refills packList from it, so each sort
     * starts from the original order and not from the previous sort.
     */
    private List<Pack> allPacks = new ArrayList<>();

    /**
     * Passed to every listener callback; only setPacksOther sets it, and setPacks resets it to
     * null.
     */
    private String source;
    private UsageInfo usageInfo;

    /**
     * Row types returned by getItemViewType; onCreateViewHolder checks only VIEW_TYPE_ITEM and
     * inflates the other layout for any other value.
     */
    private final int VIEW_TYPE_ITEM = 333;
    private final int VIEW_TYPE_OTHER = 444;

    /* package */ Packs packs;
    /* package */ PacksOther packsOther;
    /**
     * The list the rows show, by position. It is the caller's own list, so sorting also reorders
     * the caller's list.
     */
    private ArrayList<Pack> packList;

    public PacksListAdapter(Context context, OnPackActionListener listeners) {
        // The inflater made here is replaced by a fresh one in each onCreateViewHolder call.
        this.inflater = LayoutInflater.from(context);
        this.listener = listeners;
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_ITEM) {
            // Inflating with the parent but without attaching it lets RecyclerView add the row
            // view itself.
            View view = (inflater = LayoutInflater.from(context)).inflate(R.layout.item_pack, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = (inflater = LayoutInflater.from(context)).inflate(R.layout.row_packs_other, parent, false);
            return new OtherItemViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // The holder type follows getItemViewType: packs without card info get an ItemViewHolder.
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            if (packList == null) {
                return;
            }
            if (packList.get(position) == null) {
                return;
            }
            // A pack whose isHidden is 1 collapses its container and returns early, so its other
            // views keep whatever the recycled holder showed last. Any other value, null included,
            // makes the container visible again; holders are reused, so this reset is needed.
            if (packList.get(position).isHidden() != null && packList.get(position).isHidden() == 1) {
                Logger.log("getIsHidden", packList.get(position).getOfferId());
                viewHolder.packContainerView.setVisibility(View.GONE);
                return;
            } else {
                viewHolder.packContainerView.setVisibility(View.VISIBLE);
            }
            Pack pack = packList.get(position);
            Logger.log("packType", packList.get(position).getOfferType());
            // A null offer type is handled like an unlisted type. Types not listed here clear the
            // icon.
            switch (pack.getOfferType() == null ? "" : pack.getOfferType()) {
                case "sms":
                case "sms_v2":
                    viewHolder.imgPackIcon.setImageResource(R.drawable.ic_pack_sms);
                    break;
                case "data":
                case "game":
                    viewHolder.imgPackIcon.setImageResource(R.drawable.ic_pack_data);
                    break;
                case "vas":
                    viewHolder.imgPackIcon.setImageResource(R.drawable.ic_pack_vas);
                    break;
                case "voice":
                case "internet":
                case "superhtaw":
                    viewHolder.imgPackIcon.setImageResource(R.drawable.ic_pack_voice);
                    break;
                case "roaming":
                    viewHolder.imgPackIcon.setImageResource(R.drawable.ic_pack_data);
                    break;
                default:
                    viewHolder.imgPackIcon.setImageDrawable(null);
                    break;
            }

            // An empty or null tax label clears the previous text.
            if (!TextUtils.isEmpty(pack.getOfferTaxLabel())) {
                viewHolder.tvPackTax.setText(pack.getOfferTaxLabel());
            } else {
                viewHolder.tvPackTax.setText("");
            }

            if (!TextUtils.isEmpty(pack.getOfferName())) {
                viewHolder.tvPackName.setText(pack.getOfferName());
                viewHolder.tvPackName.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvPackName.setVisibility(View.GONE);
            }

            // The price line is hidden when no price is set; otherwise it shows the formatted
            // amount, a space and the currency.
            if (pack.getOfferPrice() != null) {
                viewHolder.tvPackPrice.setText(FormatUtils.formatAmount(pack.getOfferPrice()) + " " + pack.getOfferCurrency());
                viewHolder.tvPackPrice.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvPackPrice.setVisibility(View.GONE);
            }

            // For example, a validity of 30 with unit "days" shows "30 days".
            viewHolder.tvPackValidity.setText(pack.getOfferValidity() + " " + pack.getOfferValidityUnit());

            // The hot badge is hidden for every pack.
            viewHolder.imgPackHot.setVisibility(View.GONE);

            viewHolder.tvPackDescription.setText(pack.getOfferDesc());
        } else if (holder instanceof OtherItemViewHolder) {
            OtherItemViewHolder viewHolder1 = (OtherItemViewHolder) holder;
            // Heading cards read their header and details text from the pack's card info;
            // getItemViewType gives this type only when card info is not null.
            if (packList != null) {
                if (packList.get(position) == null) {
                    return;
                }
                viewHolder1.tvOtherHeading.setText(packList.get(position).getCardInfo().getHeaderText());
                viewHolder1.tvOtherDescription.setText(packList.get(position).getCardInfo().getDetailsText());
            }
        }

    }

    @Override
    public int getItemCount() {
        // No list or an empty list gives zero rows, so nothing is bound before setPacks or
        // setPacksOther runs.
        if (packList != null && packList.size() > 0) {
            return packList.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The choice rests only on card info: null means a normal pack row, and any other value
        // means a heading card.
        if (packList.get(position).getCardInfo() == null) {
            return VIEW_TYPE_ITEM;
        } else {
            return VIEW_TYPE_OTHER;
        }
    }

    public void sortPacks(final PackSort sortType) {
        // packList is refilled from allPacks first, so a sort type not handled below leaves the
        // packs in the order they were last passed in.
        packList.clear();
        packList.addAll(allPacks);
        switch (sortType) {
            case PRICE_LOW_TO_HIGH:
                Collections.sort(packList, (pack, pack1) -> comparePriceLowToHigh(pack, pack1));
                break;
            case PRICE_HIGH_TO_LOW:
                Collections.sort(packList, (pack, pack1) -> comparePriceHighToLow(pack, pack1));
                break;
            case VALIDITY_LOW_TO_HIGH:
                Collections.sort(packList, (pack, pack1) -> compareValidityLowToHigh(pack, pack1));
                break;
            case VALIDITY_HIGH_TO_LOW:
                Collections.sort(packList, (pack, pack1) -> compareValidityHighToLow(pack, pack1));
                break;
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list by reference. Replaces the contents of allPacks, so sortPacks
     * draws from the packs passed in last. Clears the other-mode fields.
     */
    public void setPacks(Packs packs, ArrayList<Pack> packList) {
        this.packs = packs;
        packsOther = null;
        this.packList = packList;
        allPacks.clear();
        allPacks.addAll(packList);
        source = null;
        usageInfo = null;
        notifyDataSetChanged();
    }

    /**
     * Works like setPacks but keeps source and usageInfo and clears packs; the source given here
     * reaches every click callback.
     */
    public void setPacksOther(PacksOther packsOther, ArrayList<Pack> packList, String source, UsageInfo usageInfo) {
        this.packsOther = packsOther;
        this.packs = null;
        this.packList = packList;
        allPacks.clear();
        allPacks.addAll(packList);
        this.source = source;
        this.usageInfo = usageInfo;
        notifyDataSetChanged();
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.packContainerView)
        ConstraintLayout packContainerView;
        @BindView(R.id.imgPackIcon)
        ImageView imgPackIcon;
        @BindView(R.id.tvPackName)
        TextView tvPackName;
        @BindView(R.id.imgPackHot)
        ImageView imgPackHot;
        @BindView(R.id.tvPackValidity)
        TextView tvPackValidity;
        @BindView(R.id.tvPackPrice)
        TextView tvPackPrice;
        @BindView(R.id.tvPackTax)
        TextView tvPackTax;
        @BindView(R.id.btnBuyNowPack)
        Button btnBuyNowPack;
        @BindView(R.id.tvPackDescription)
        TextView tvPackDescription;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields and connects onClicked through
            // PacksListAdapter$ItemViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

        @Optional
        @OnClick({R.id.packContainerView, R.id.btnBuyNowPack})
        public void onClicked(View view) {
            int position = k();
            // The view id tells a tap on the container from a tap on the buy button; both pass the
            // pack at that position and the current source.
            switch (view.getId()) {
                case R.id.packContainerView:
                    listener.onPackClick(packList.get(position), source);
                    break;
                case R.id.btnBuyNowPack:
                    Logger.log("packItemClick", "buy");
                    listener.onBuyNowClick(packList.get(position), source);
                    break;
                default:
                    break;
            }
        }
    }

    class OtherItemViewHolder extends BaseViewHolder {
        @BindView(R.id.tvOtherHeading)
        TextView tvOtherHeading;
        @BindView(R.id.tvOtherDescription)
        TextView tvOtherDescription;
        @BindView(R.id.tvOtherViewMore)
        TextView tvOtherViewMore;

        public OtherItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Optional
        @OnClick({R.id.tvOtherViewMore})
        public void onClicked(View view) {
            int position = k();
            switch (view.getId()) {
                // Only the view-more text is wired to this method, so the switch has a single
                // case.
                case R.id.tvOtherViewMore:
                    Logger.log("packItemClick", "view_more");
                    listener.onViewMoreClick(packList.get(position), source);
                    break;
            }
        }
    }

    /**
     * Each method gets the clicked pack and the source from setPacksOther, or null after setPacks.
     */
    public interface OnPackActionListener {
        void onPackClick(Pack pack, String source);

        void onBuyNowClick(Pack pack, String source);

        void onViewMoreClick(Pack pack, String source);
    }

    /**
     * Subtracting sort keys gives the usual comparator sign: keys 7 and 30 give -23, so the 7 pack
     * comes first. The high-to-low version swaps the operands.
     */
    private static int compareValidityLowToHigh(Pack pack, Pack pack1) {
        return pack.getOfferValiditySortKey() - pack1.getOfferValiditySortKey();
    }

    private static int compareValidityHighToLow(Pack pack, Pack pack1) {
        return pack1.getOfferValiditySortKey() - pack.getOfferValiditySortKey();
    }

    private static int comparePriceLowToHigh(Pack pack, Pack pack1) {
        // The prices are compared as double values.
        return Double.compare(pack.getOfferPrice(), pack1.getOfferPrice());
    }

    /**
     * The arguments are swapped relative to comparePriceLowToHigh: prices 500 and 1000 give a
     * positive result, so 1000 sorts first.
     */
    private static int comparePriceHighToLow(Pack pack, Pack pack1) {
        return Double.compare(pack1.getOfferPrice(), pack.getOfferPrice());
    }
}
