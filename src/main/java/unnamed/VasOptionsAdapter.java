/*
 * Shows a list of VasDataAttributeOthers as rows with a title and a price, and reports taps
 * through OnOptionClickListener. setItems replaces the whole list and redraws every row. Each
 * bound row's click passes the row's current position, the item's billing code and the item
 * itself.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mm.com.atom.store.R;
import mm.cws.telenor.app.mvp.model.vas.VasDataAttributeOthers;

/** The VAS the user can subscribe to, one row (item_vas_option) a service with its price. */
public class VasOptionsAdapter extends RecyclerView.Adapter<VasOptionsAdapter.ViewHolder> {

    public interface OnOptionClickListener {
        void onOptionClick(int position, String billingCode, VasDataAttributeOthers others);
    }

    private final Context context;
    private final OnOptionClickListener listener;
    private final List<VasDataAttributeOthers> items = new ArrayList<>();

    public VasOptionsAdapter(Context context, OnOptionClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * A null list leaves the adapter empty rather than failing. The entries are copied into items,
     * so later changes to the caller's list are not shown until setItems is called again.
     */
    public void setItems(List<VasDataAttributeOthers> list) {
        items.clear();
        if (list != null) items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vas_option, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final VasDataAttributeOthers item = items.get(position);
        holder.title.setText(item.getTitle());
        holder.price.setText(item.getPrice());
        // getAdapterPosition is read at tap time, so the position follows moves made since
        // binding; it can be RecyclerView.NO_POSITION while the row is being removed.
        holder.itemView.setOnClickListener(v -> listener.onOptionClick(holder.getAdapterPosition(), item.getBillingCode(), item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView price;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvTitle);
            price = itemView.findViewById(R.id.tvPrice);
        }
    }
}
