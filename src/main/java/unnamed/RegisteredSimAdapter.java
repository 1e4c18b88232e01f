/*
 * Feeds a RecyclerView one row per registered SIM, and each row shows only the SIM's MSISDN.
 * setSims replaces the whole list and redraws it. Each holder looks up its text view once, when it
 * is created, and binding just copies the number at that position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mm.cws.telenor.app.mvp.model.account.RegsteredSim;

/** The SIMs registered to the user's ID, one row (item_registered_sim) a number. */
public class RegisteredSimAdapter extends RecyclerView.Adapter<RegisteredSimAdapter.ViewHolder> {
    private final List<RegsteredSim> sims = new ArrayList<>();

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen until setSims is called again.
     */
    public void setSims(List<RegsteredSim> list) {
        sims.clear();
        sims.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes false so that the RecyclerView, not the inflater, attaches the row.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds3.item_registered_sim, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.msisdn.setText(sims.get(position).getMsisdn());
    }

    @Override
    public int getItemCount() {
        return sims.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView msisdn;

        ViewHolder(View itemView) {
            super(itemView);
            msisdn = itemView.findViewById(ResourceIds.tvMsisdn);
        }
    }
}
