/*
 * Lists VasDataAttributeSubscribed items by title and reports taps through
 * OnVoicePlanClickListener. Each tap passes the row's position, the item's billing code as the
 * planName argument, and the item itself. setItems replaces all rows and redraws the list.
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
import mm.cws.telenor.app.mvp.model.vas.VasDataAttributeSubscribed;

/** The VAS the user is subscribed to, one row (item_vas_subscribed) a service; a tap hands it on. */
public class VoicePlanAdapter extends RecyclerView.Adapter<VoicePlanAdapter.ViewHolder> {

    public interface OnVoicePlanClickListener {
        void onVoicePlanClick(int position, String planName, VasDataAttributeSubscribed others);
    }

    private final Context context;
    private final OnVoicePlanClickListener listener;
    /**
     * Owned by the adapter: setItems copies into it, so the caller's list is not kept.
     */
    private final List<VasDataAttributeSubscribed> items = new ArrayList<>();

    public VoicePlanAdapter(Context context, OnVoicePlanClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setItems(List<VasDataAttributeSubscribed> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the adapter's own context rather than the parent's.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vas_subscribed, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final VasDataAttributeSubscribed item = items.get(position);
        holder.title.setText(item.getTitle());
        // The position is read at tap time through getAdapterPosition, so it follows moves made
        // after binding and can be RecyclerView.NO_POSITION while the row is being removed.
        holder.itemView.setOnClickListener(v -> listener.onVoicePlanClick(holder.getAdapterPosition(), item.getBillingCode(), item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvTitle);
        }
    }
}
