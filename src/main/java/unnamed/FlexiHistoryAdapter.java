/*
 * RecyclerView adapter for a list of FlexiHistory rows. Each row shows a number, a date, an
 * amount, a savings percentage and a tick on the selected row. setItems replaces the list and
 * clears the selection. A row click reports its item to the listener, records that position as
 * selected and redraws every row so the tick moves. View type -1 produces a blank centred TextView
 * header, and any other type inflates a history row.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mm.cws.telenor.app.mvp.model.flexiHistory.FlexiHistory;

public class FlexiHistoryAdapter extends RecyclerView.Adapter<FlexiHistoryAdapter.BaseViewHolder> {
    private Context context;
    /**
     * Raw list whose elements are cast to FlexiHistory on bind and on click. It stays null until
     * setItems is called.
     */
    private List items;
    private LayoutInflater inflater = null;
    private int lastPosition = -1;
    /**
     * Called on every row click with no null check, so it must be non-null by the time a row is
     * tapped.
     */
    protected OnHistoryClickListener listener = null;
    /**
     * Adapter position of the last clicked row, or null when nothing is selected. Both setItems
     * and clearSelection reset it.
     */
    private Integer selectedPosition;
    String subscriptionKey;

    public interface OnHistoryClickListener {
        void onHistoryClick(FlexiHistory flexiHistory);
    }

    public FlexiHistoryAdapter(Context context, String subscriptionKey, OnHistoryClickListener onHistoryClickListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = onHistoryClickListener;
        this.subscriptionKey = subscriptionKey;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        this.inflater = LayoutInflater.from(this.context);
        // getItemViewType keeps the RecyclerView default of 0, so ordinary rows take this branch.
        if (viewType != -1) {
            View itemView = this.inflater.inflate(LayoutIds3.item_flexi_history, viewGroup, false);
            return new HistoryViewHolder(itemView);
        }
        // The header holder wraps this blank TextView and is never filled by bindItemView.
        TextView textView = new TextView(this.context);
        textView.setText("");
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#374875"));
        viewGroup.getHeight();
        viewGroup.getPaddingTop();
        viewGroup.getPaddingBottom();
        // Full width, and height fitted to the content.
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new HeaderViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns BaseViewHolder subclasses.
        bindItemView(holder, position);
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        // Clears any running animation on the recycled view so it does not carry over to the next
        // row bound into that view.
        clearHolderAnimation(holder);
    }

    public void clearHolderAnimation(BaseViewHolder baseViewHolder) {
        super.onViewRecycled(baseViewHolder);
        baseViewHolder.itemView.clearAnimation();
    }

    /**
     * Fills a HistoryViewHolder from the item at position, and runs on every bind.
     */
    public void bindItemView(BaseViewHolder baseViewHolder, int position) {
        // Header holders and null items are skipped. items must be set, and position must be within its
        // size.
        if ((baseViewHolder instanceof HistoryViewHolder) && this.items.get(position) != null) {
            HistoryViewHolder historyViewHolder = (HistoryViewHolder) baseViewHolder;
            AppLogger.logTaggedText("Subscription", "onBindViewHolder  " + position);
            FlexiHistory flexiHistory = (FlexiHistory) this.items.get(position);
            // Fields are written with their values when present and cleared when empty or null.
            if (!TextUtils.isEmpty(flexiHistory.getMsisdn())) {
                historyViewHolder.msisdnText.setText(flexiHistory.getMsisdn());
            } else {
                historyViewHolder.msisdnText.setText("");
            }
            if (!TextUtils.isEmpty(flexiHistory.getDate())) {
                historyViewHolder.dateText.setText(flexiHistory.getDate());
            } else {
                historyViewHolder.dateText.setText("");
            }
            if (flexiHistory.getAmount() != null) {
                // If toIntegerIfWhole returns a non-null Integer, that value is formatted with
                // formatInteger. Otherwise the original amount goes through formatDecimal.
                Integer integerIfWhole = AndroidUtils.toIntegerIfWhole(flexiHistory.getAmount());
                if (integerIfWhole != null) {
                    historyViewHolder.amountText.setText(AndroidUtils.formatInteger(integerIfWhole));
                } else {
                    historyViewHolder.amountText.setText(AndroidUtils.formatDecimal(flexiHistory.getAmount()));
                }
            } else {
                historyViewHolder.amountText.setText("");
            }
            if (flexiHistory.getSavings() != null) {
                // The savings value's toString gets a percent sign, so a value printing as 5 is
                // shown as "5%".
                historyViewHolder.savingText.setText(flexiHistory.getSavings().toString() + "%");
            } else {
                historyViewHolder.savingText.setText("");
            }
            // Holders are reused, so every bind sets the icon explicitly. Only the row whose
            // position equals selectedPosition gets the selected tick. All other rows, and every
            // row when nothing is selected, are reset to the normal tick.
            Integer num = this.selectedPosition;
            if (num != null) {
                if (position == num.intValue()) {
                    historyViewHolder.selectIcon.setImageResource(DrawableResources.icon_tick_selected);
                } else {
                    historyViewHolder.selectIcon.setImageResource(DrawableResources.icon_tick_normal);
                }
            } else {
                historyViewHolder.selectIcon.setImageResource(DrawableResources.icon_tick_normal);
            }
        }
    }

    /**
     * The old selected position would point into the new list, so it is dropped before the full
     * redraw.
     */
    public void setItems(List list) {
        this.items = list;
        this.selectedPosition = null;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        List list = this.items;
        // Returns 0 when items is null or empty, otherwise the item count.
        return (list == null || list.isEmpty()) ? 0 : this.items.size();
    }

    public class HistoryViewHolder extends BaseViewHolder {
        TextView amountText;
        TextView dateText;
        LinearLayout itemLayout;
        TextView msisdnText;
        TextView savingText;
        ImageView selectIcon;

        /**
         * Finds the row's views by id and attaches the click handler to the inner item layout, not
         * to the whole item view.
         */
        public HistoryViewHolder(View view) {
            super(view);
            this.msisdnText = (TextView) view.findViewById(ResourceIds.tvMsisdn);
            this.dateText = (TextView) view.findViewById(ResourceIds.tvDate);
            this.amountText = (TextView) view.findViewById(ResourceIds.tvAmount);
            this.savingText = (TextView) view.findViewById(ResourceIds.tvSaving);
            this.selectIcon = (ImageView) view.findViewById(ResourceIds.imgSelect);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(ResourceIds.llItem);
            this.itemLayout = linearLayout;
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View clicked) {
                    // A holder with no adapter position, such as one being removed, would yield
                    // NO_POSITION as a list index, so the click is ignored.
                    if (HistoryViewHolder.this.getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The listener hears about the click before the selection changes. Example:
                    // with row 1 selected, clicking row 3 sets selectedPosition to 3, and the full
                    // redraw gives row 1 the normal tick and row 3 the selected one.
                    FlexiHistoryAdapter.this.listener.onHistoryClick((FlexiHistory) FlexiHistoryAdapter.this.items.get(HistoryViewHolder.this.getAdapterPosition()));
                    FlexiHistoryAdapter.this.selectedPosition = Integer.valueOf(HistoryViewHolder.this.getAdapterPosition());
                    FlexiHistoryAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Does nothing while items is still null. Otherwise it removes the tick from every row.
     */
    public void clearSelection() {
        if (this.items != null) {
            this.selectedPosition = null;
            notifyDataSetChanged();
        }
    }

    public class HeaderViewHolder extends BaseViewHolder {
        public HeaderViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Common holder supertype so the adapter can return either header or row holders.
     */
    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View view) {
            super(view);
        }
    }
}
