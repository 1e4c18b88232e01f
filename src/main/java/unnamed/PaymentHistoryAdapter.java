/*
 * Counts its rows from the list given to setItems and inflates row_payment_history_item for each
 * one. onBindViewHolder sets nothing on the row, so every row shows the layout exactly as
 * inflated.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** One row (row_payment_history_item) a payment of the history. */
public class PaymentHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Rows of the list are not clickable yet; the screen passes an empty listener. */
    public interface OnItemClickListener {
    }

    private final Context context;
    private final OnItemClickListener listener;
    /**
     * This list is null until setItems is first called, and getItemCount treats null as zero rows.
     */
    private ArrayList items;

    public PaymentHistoryAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setItems(ArrayList items) {
        // The list is kept by reference, not copied, so later changes the caller makes to it
        // appear only after another notify.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(LayoutIds3.row_payment_history_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
