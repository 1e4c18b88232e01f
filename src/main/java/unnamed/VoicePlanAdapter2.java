/*
 * Shows the voice plans found at data.attribute.voice of a VoicePlan, each row with a name and a
 * description. A plan whose status equals subscribed, ignoring case, shows the current-plan label
 * and hides the change button. Every other plan shows the button, whose tap passes the position,
 * the plan code and the plan name to OnPlanClickListener.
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
import mm.cws.telenor.app.mvp.model.voicePlan.PlanDataAttribute;
import mm.cws.telenor.app.mvp.model.voicePlan.VoicePlan;

/**
 * The prepaid voice plans (item_voice_plan): name and description; the subscribed one says so,
 * the others offer the change, which hands on the plan's code and name.
 */
public class VoicePlanAdapter2 extends RecyclerView.Adapter<VoicePlanAdapter2.ViewHolder> {

    public interface OnPlanClickListener {
        void onPlanClick(int position, String planId, String planName);
    }

    private final Context context;
    private final OnPlanClickListener listener;
    private final List<PlanDataAttribute> plans = new ArrayList<>();

    public VoicePlanAdapter2(Context context, OnPlanClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setVoicePlan(VoicePlan voicePlan) {
        plans.clear();
        // Any missing level leaves the list empty instead of failing, and the list is still
        // redrawn, so old plans disappear. voicePlan itself must not be null.
        if (voicePlan.getData() != null && voicePlan.getData().getAttribute() != null && voicePlan.getData().getAttribute().getVoice() != null) {
            plans.addAll(voicePlan.getData().getAttribute().getVoice());
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_voice_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PlanDataAttribute plan = plans.get(position);
        // The constant goes first so that a null plan status counts as not subscribed instead of
        // throwing. For example, "Subscribed" matches while "unsubscribed" does not.
        boolean subscribed = "subscribed".equalsIgnoreCase(plan.getPlanStatus());
        holder.name.setText(plan.getPlanName());
        holder.description.setText(plan.getPlanDescription());
        // Both visibilities are set on every bind because holders are recycled; setting only one
        // would leave a previous plan's state on the row.
        holder.current.setVisibility(subscribed ? View.VISIBLE : View.GONE);
        holder.change.setVisibility(subscribed ? View.GONE : View.VISIBLE);
        holder.change.setOnClickListener(v -> listener.onPlanClick(holder.getAdapterPosition(), plan.getPlanCode(), plan.getPlanName()));
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView description;
        final TextView current;
        final TextView change;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.planName);
            description = itemView.findViewById(R.id.planDescription);
            current = itemView.findViewById(R.id.tvCurrentPlan);
            change = itemView.findViewById(R.id.btnChangeToThisPlan);
        }
    }
}
