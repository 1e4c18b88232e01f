/*
 * Shows postpaid shop plans in a RecyclerView, one row per entry in the ShopPostpaid data's
 * attribute list. setShopPostpaid stores the model and redraws the list, and getItemCount reads
 * the list size. onCreateViewHolder builds a plain text view for view type -1 and otherwise
 * inflates a plan row. bindPlanViewHolder fills a plan row with its name, an optional coloured
 * header and pairs of plan details, and wires its 'tell me more' view to the PlanClickListener
 * given to the constructor. B passes holders to recycleViewHolder, which clears any animation left
 * on the row.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import mm.cws.telenor.app.mvp.model.shop.postpaid.ShopPostpaid;
import mm.cws.telenor.app.mvp.model.shop.postpaid.ShopPostpaidDataAttribute;
import mm.cws.telenor.app.mvp.model.shop.postpaid.ShopPostpaidDataAttributePlanDetail;

public class PostpaidPlanAdapter extends RecyclerView.Adapter {
    /**
     * Set in the constructor and called from each bound row's 'tell me more' click.
     */
    protected PlanClickListener planClickListener = null;
    private int lastViewType = -1;
    private LayoutInflater inflater = null;
    /**
     * Model behind the list; it stays null until setShopPostpaid is called, and getItemCount
     * treats that as zero rows.
     */
    private ShopPostpaid shopPostpaid;
    private Context context;

    /**
     * The same context serves the inflater, the Glide loads and the resource lookups during
     * binding.
     */
    public PostpaidPlanAdapter(Context context, PlanClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        planClickListener = listener;
    }

    /**
     * Loads the matching drawable with Glide for the four known type strings; any other string
     * leaves the image as it was inflated. Callers pass only non-empty strings, since switching on
     * a null string would throw.
     */
    private void setTypeIcon(String type, ImageView imageView) {
        switch (type) {
            case "data":
                Glide.with(context).load(R.drawable.icon_buy_data).into(imageView);
                break;
            case "voice":
                Glide.with(context).load(R.drawable.icon_voice).into(imageView);
                break;
            case "sms":
                Glide.with(context).load(R.drawable.icon_sms).into(imageView);
                break;
            case "currency":
                Glide.with(context).load(R.drawable.icon_currency).into(imageView);
                break;
        }
    }

    /**
     * Casts the holder to BaseViewHolder and hands it to recycleViewHolder, so every holder this
     * adapter sees must be a BaseViewHolder.
     */
    @Override
    public void B(RecyclerView.ViewHolder holder) {
        recycleViewHolder((BaseViewHolder) holder);
    }


    /**
     * Fills one plan row from the attribute at position; HeaderViewHolder instances are skipped.
     * Nothing is set unless the attribute list is non-null, non-empty and has a non-null entry at
     * position, in which case the row keeps what an earlier bind left on it.
     */
    public void bindPlanViewHolder(BaseViewHolder holder, final int position) {
        if (holder instanceof PlanViewHolder) {
            PlanViewHolder planHolder = (PlanViewHolder) holder;

            AppLogger.logTaggedText("Subscription", "onBindViewHolder");
            if (shopPostpaid.getData() != null && shopPostpaid.getData().getAttribute() != null && !shopPostpaid.getData().getAttribute().isEmpty() && shopPostpaid.getData().getAttribute().get(position) != null) {
                if (!TextUtils.isEmpty(shopPostpaid.getData().getAttribute().get(position).getPlanName())) {
                    planHolder.planNameView.setText(shopPostpaid.getData().getAttribute().get(position).getPlanName());
                }

                // Header choice: both flags null hides the header and removes the body's top
                // margin; a flag equal to 1 shows the header; any other mix, such as 0 and null,
                // falls through to the final branch, which also hides it.
                if (shopPostpaid.getData().getAttribute().get(position).getIsRecomended() == null && shopPostpaid.getData().getAttribute().get(position).getIsRequested() == null) {
                    planHolder.headerView.setVisibility(View.GONE);
                    // The cast requires bodyLayout's parent in row_shop_postpaid to be a
                    // RelativeLayout, otherwise it throws.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) planHolder.bodyLayout.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, 0);
                    planHolder.bodyLayout.setLayoutParams(layoutParams);
                } else if (Integer.valueOf(1).equals(shopPostpaid.getData().getAttribute().get(position).getIsRecomended()) || Integer.valueOf(1).equals(shopPostpaid.getData().getAttribute().get(position).getIsRequested())) {
                    // Recommended wins: when both flags are 1 the paste background is used.
                    if (Integer.valueOf(1).equals(shopPostpaid.getData().getAttribute().get(position).getIsRecomended())) {
                        planHolder.headerView.setBackground(context.getResources().getDrawable(R.drawable.round_bg_paste));
                    } else if (shopPostpaid.getData().getAttribute().get(position).getIsRequested() == 1) {
                        planHolder.headerView.setBackground(context.getResources().getDrawable(R.drawable.round_bg_green));
                    }
                    planHolder.headerView.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(shopPostpaid.getData().getAttribute().get(position).getHeaderMessage())) {
                        planHolder.headerView.setText(shopPostpaid.getData().getAttribute().get(position).getHeaderMessage());
                    }

                    // Dividing by density and multiplying back cancels out, so the top margin is
                    // margin_20 in pixels up to float rounding, then truncated; a 40.0 px
                    // dimension at density 2.0 gives changed 20.0 and a margin of 40.
                    float dimen = context.getResources().getDimension(R.dimen.margin_20);
                    float standard = context.getResources().getDisplayMetrics().density;
                    float changed = dimen / standard;
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) planHolder.bodyLayout.getLayoutParams();
                    layoutParams.setMargins(0, (int) (standard * (changed)), 0, 0);
                    planHolder.bodyLayout.setLayoutParams(layoutParams);
                } else {
                    planHolder.headerView.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) planHolder.bodyLayout.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, 0);
                    planHolder.bodyLayout.setLayoutParams(layoutParams);
                }

                // The click reads the list again at click time using the position captured in this
                // bind, so it sees whichever ShopPostpaid is current when tapped.
                planHolder.tellMeMoreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        planClickListener.onPlanClick(shopPostpaid.getData().getAttribute().get(position).getId(), shopPostpaid.getData().getAttribute().get(position));
                    }
                });

                // Detail rows are rebuilt on every bind, so views from the holder's previous plan
                // are discarded first.
                planHolder.planDetailsContainer.removeAllViews();
                if (shopPostpaid.getData().getAttribute().get(position).getPlanDetail() != null && !shopPostpaid.getData().getAttribute().get(position).getPlanDetail().isEmpty()) {
                    // each inflated row shows two plan details side by side
                    for (int i = 0; i < shopPostpaid.getData().getAttribute().get(position).getPlanDetail().size(); i = i + 2) {
                        // Each pass inflates a fresh row, not attached to the container until
                        // addView below. With five details, i takes 0, 2 and 4, and the last row
                        // fills only its first slot.
                        View inflate = LayoutInflater.from(context).inflate(LayoutIds.item_shop_postpaid_plan_details, planHolder.planDetailsContainer, false);
                        ImageView imageOfferOne = inflate.findViewById(IdRes.imgOfferItemOne);
                        TextView valueOne = inflate.findViewById(IdRes.tvVolumeItemOne);
                        TextView labelOne = inflate.findViewById(IdRes.tvVolumeLabelOne);
                        ImageView imageOfferTwo = inflate.findViewById(IdRes.imgOfferItemTwo);
                        TextView valueTwo = inflate.findViewById(IdRes.tvVolumeItemTwo);
                        TextView labelTwo = inflate.findViewById(IdRes.tvVolumeLabelTwo);

                        // The detail at i must be non-null here; only the second slot checks its
                        // entry for null.
                        if (!TextUtils.isEmpty(shopPostpaid.getData().getAttribute().get(position).getPlanDetail().get(i).getType())) {
                            setTypeIcon(shopPostpaid.getData().getAttribute().get(position).getPlanDetail().get(i).getType(), imageOfferOne);
                        }
                        if (!TextUtils.isEmpty(shopPostpaid.getData().getAttribute().get(position).getPlanDetail().get(i).getVolume())) {
                            valueOne.setText(shopPostpaid.getData().getAttribute().get(position).getPlanDetail().get(i).getVolume());
                        }
                        if (!TextUtils.isEmpty(shopPostpaid.getData().getAttribute().get(position).getPlanDetail().get(i).getLabel())) {
                            labelOne.setText(shopPostpaid.getData().getAttribute().get(position).getPlanDetail().get(i).getLabel());
                        }

                        // The second slot is filled only when a non-null detail exists at i + 1;
                        // otherwise its views keep their inflated defaults.
                        if (shopPostpaid.getData().getAttribute().get(position).getPlanDetail().size() > i + 1 && shopPostpaid.getData().getAttribute().get(position).getPlanDetail().get(i + 1) != null) {
                            if (!(shopPostpaid.getData().getAttribute().get(position).getPlanDetail().get(i + 1).getType() == null || TextUtils.isEmpty(shopPostpaid.getData().getAttribute().get(position).getPlanDetail().get(i + 1).getType()))) {
                                setTypeIcon(shopPostpaid.getData().getAttribute().get(position).getPlanDetail().get(i + 1).getType(), imageOfferTwo);
                            }
                            if (!TextUtils.isEmpty(shopPostpaid.getData().getAttribute().get(position).getPlanDetail().get(i + 1).getVolume())) {
                                valueTwo.setText(shopPostpaid.getData().getAttribute().get(position).getPlanDetail().get(i + 1).getVolume());
                            }
                            if (!TextUtils.isEmpty(shopPostpaid.getData().getAttribute().get(position).getPlanDetail().get(i + 1).getLabel())) {
                                labelTwo.setText(shopPostpaid.getData().getAttribute().get(position).getPlanDetail().get(i + 1).getLabel());
                            }
                        }

                        planHolder.planDetailsContainer.addView(inflate);
                    }
                }
            }
        }
    }

    /**
     * Returns the base adapter's type, 0 by default, which onCreateViewHolder maps to a plan row.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rebuilt from the constructor's context on each call, not from the parent's context.
        inflater = LayoutInflater.from(context);
        // View type -1 yields a full-width, wrap-height, centred TextView with empty text in a
        // HeaderViewHolder, which bindPlanViewHolder leaves untouched.
        if (viewType == -1) {
            //inflated header view
            TextView textView = new TextView(context);
            textView.setText("");
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#374875"));
            int listHeight = parent.getHeight();
            int paddingTop = parent.getPaddingTop();
            int paddingBottom = parent.getPaddingBottom();

            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new HeaderViewHolder(textView);
        }
        // Inflated without attaching to parent, since RecyclerView attaches the holder's view
        // itself.
        View view = inflater.inflate(LayoutIds.row_shop_postpaid, parent, false);
        return new PlanViewHolder(view);
    }

    /**
     * Runs the base handling through super.B first, then clears any animation still set on the row
     * so it does not carry into the row's next bind.
     */
    public void recycleViewHolder(BaseViewHolder holder) {
        super.B(holder);
        holder.itemView.clearAnimation();
    }

    @Override
    public int getItemCount() {
        // Zero rows until a model with a non-empty attribute list is set; a null model, data or
        // list also gives zero.
        if (shopPostpaid != null && shopPostpaid.getData() != null && shopPostpaid.getData().getAttribute() != null && !shopPostpaid.getData().getAttribute().isEmpty()) {
            return shopPostpaid.getData().getAttribute().size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates BaseViewHolder subclasses, so this cast holds for
        // holders this adapter made.
        bindPlanViewHolder((BaseViewHolder) holder, position);
    }

    /**
     * Stores the model as given and redraws every row; later changes to the same object show only
     * after another refresh.
     */
    public void setShopPostpaid(ShopPostpaid shopPostpaid) {
        this.shopPostpaid = shopPostpaid;
        notifyDataSetChanged();
    }

    /**
     * Receives the plan's id and its attribute object when a row's 'tell me more' view is clicked.
     */
    public interface PlanClickListener {
        void onPlanClick(int planId, ShopPostpaidDataAttribute plan);
    }

    /**
     * Common type returned by onCreateViewHolder, so bind and recycle code can accept either
     * holder.
     */
    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View view) {
            super(view);
        }
    }

    public class HeaderViewHolder extends BaseViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up the row's views once at creation so each bind reuses them; the IDs must exist in
     * row_shop_postpaid or binding hits null views.
     */
    public class PlanViewHolder extends BaseViewHolder {
        TextView planNameView, headerView, tellMeMoreView;
        LinearLayout planDetailsContainer, bodyLayout;

        public PlanViewHolder(View itemView) {
            super(itemView);
            planNameView = itemView.findViewById(IdRes.tvPlanName);
            headerView = itemView.findViewById(IdRes.tvTopText);
            tellMeMoreView = itemView.findViewById(IdRes.tvTellMeMore);

            planDetailsContainer = itemView.findViewById(IdRes.llPlanDetails);
            bodyLayout = itemView.findViewById(IdRes.llBody);
        }
    }
}
