/*
 * Shows a list of history records (Datum) in a RecyclerView. setData replaces the list and
 * refreshes every row. When the list is null or empty the adapter reports one row of type -1
 * backed by a blank centred TextView; otherwise it inflates the history item layout for each row.
 * Binding fills an ItemViewHolder's text views from its record, and detaching a holder clears its
 * running animation.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mm.cws.telenor.app.mvp.model.choose_number.cyn_history.Datum;

public class CynHistoryAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater = null;
    private String query;
    ArrayList<Datum> items;

    private int selectedPosition = -1;
    protected OnItemClickListener listener = null;
    private Context context;

    /**
     * -1 cannot clash with the 0 that the base adapter's getItemViewType returns by default.
     */
    final static int ITEM_VIEW_TYPE_EMPTY_VIEW = -1;

    public CynHistoryAdapter(Context context,
                             CynHistoryAdapter.OnItemClickListener clickListener) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.listener = clickListener;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // The cast holds because onCreateViewHolder only ever creates BaseViewHolder subclasses.
        clearHolderAnimation((BaseViewHolder) holder);
    }

    /**
     * Empty-view holders get nothing bound; for items, each field is written only when its value
     * is present, and a null record is skipped.
     */
    public void bindItem(BaseViewHolder view, int position) {
        if (view instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = ((ItemViewHolder) view);

            if(items.get(position) != null) {
                final Datum history = items.get(position);

                if (!TextUtils.isEmpty(history.getReservedMsisdn())) {
                    itemViewHolder.numberView.setText(history.getReservedMsisdn());
                }

                if (history.getPrice() != null && !TextUtils.isEmpty(history.getPriceUnit())) {
                    // A whole-number price goes through formatInteger; when toIntegerIfWhole
                    // yields null, formatDecimal is used instead, and the unit follows after a
                    // space.
                    Integer price = AndroidUtils.toIntegerIfWhole(history.getPrice());
                    if (price != null){
                        itemViewHolder.priceView.setText(AndroidUtils.formatInteger(price) + " " + history.getPriceUnit());
                    }else{
                        itemViewHolder.priceView.setText(AndroidUtils.formatDecimal(history.getPrice()) + " " + history.getPriceUnit());
                    }

                }

                if (!TextUtils.isEmpty(history.getExpire())) {
                    itemViewHolder.validTillView.setText(": " + history.getExpire());
                }

                if (!TextUtils.isEmpty(history.getReserveID())) {
                    itemViewHolder.reserveIdView.setText(": " + history.getReserveID());
                }

                if (!TextUtils.isEmpty(history.getCategory())) {
                    itemViewHolder.simClassView.setText(history.getCategory());
                }

                // The price stays visible only above zero; with no price its visibility is left
                // unchanged.
                if (history.getPrice() != null) {
                    if (history.getPrice() > 0) {
                        itemViewHolder.priceView.setVisibility(View.VISIBLE);
                    } else {
                        itemViewHolder.priceView.setVisibility(View.GONE);
                    }
                }

            }

        }

    }

    public void clearHolderAnimation(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.itemView.clearAnimation();
    }

    @Override
    public CynHistoryAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;

        // The inflater is taken again from context each time a holder is created.
        inflater = LayoutInflater.from(context);

        switch (viewType) {
            case ITEM_VIEW_TYPE_EMPTY_VIEW:
                // Empty placeholder: blank, centred text filling the width at wrap-content height.
                TextView tv = new TextView(context);
                tv.setText("");
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(Color.parseColor("#374875"));
                int height = parent.getHeight()
                        - parent.getPaddingTop()
                        - parent.getPaddingBottom();
                tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                return new CynHistoryAdapter.EmptyViewHolder(tv);
            default:
                view = inflater.inflate(LayoutIds3.item_history_cyn, parent, false);
                return new CynHistoryAdapter.ItemViewHolder(view);
        }
    }

    /**
     * The list is kept by reference, so later changes to it show only after another setData or
     * notify call.
     */
    public void setData(ArrayList<Datum> items, String query) {
        this.query = query;
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a null or empty list gives one row of type -1; a list of three gives three rows
        // of type 0.
        final boolean isEmpty = items == null || items.isEmpty();
        return isEmpty ? ITEM_VIEW_TYPE_EMPTY_VIEW : super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        final boolean isEmpty = items == null || items.isEmpty();
        return isEmpty ? 1 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class EmptyViewHolder extends CynHistoryAdapter.BaseViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class ItemViewHolder extends CynHistoryAdapter.BaseViewHolder {
        TextView numberView, priceView, reserveIdView, simClassView, validTillView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // The five text views are looked up once here and reused on every rebind.
            numberView = (TextView) itemView.findViewById(ResourceIds.tvNumber);
            priceView = (TextView) itemView.findViewById(ResourceIds.tvPrice);
            validTillView = (TextView) itemView.findViewById(ResourceIds.tvValidTill);
            reserveIdView = (TextView) itemView.findViewById(ResourceIds.tvReserveID);
            simClassView = (TextView) itemView.findViewById(ResourceIds.tvSimClass);

        }
    }

    /**
     * Declares no methods; the adapter stores the listener but calls nothing on it.
     */
    public interface OnItemClickListener {
    }
}
