/*
 * RecyclerView adapter that lists plans, with every row using the one layout chosen by
 * adapterType: voice-and-data rows use PlanViewHolder and turbo rows use CurrentPlanViewHolder.
 * setItems replaces the list and redraws all rows. Both inner holders read the adapter's context,
 * inflater, allowChange flag and listener, and report clicks through PlanListener.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mm.com.atom.store.R
import mm.cws.telenor.app.mvp.model.voicePlan.PlanDataAttribute

class PlanAdapter(
    private val context: Context,
    private val adapterType: AdapterType,
    private val allowChange: Boolean,
    private val listener: PlanListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater
    private var items: List<PlanDataAttribute> = emptyList()

    init {
        inflater = LayoutInflater.from(context)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Stops any running animation so it does not carry over to the next plan bound to this
        // view.
        holder.itemView.clearAnimation()
    }
    fun setItems(lobItems: List<PlanDataAttribute>) {
        items = lobItems
        // Rebinds every visible row, since no per-item changes are computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * position is ignored, so all rows share one type; these numbers must match the cases in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (adapterType) {
            AdapterType.VOICE_AND_DATA -> 0
            AdapterType.TURBO -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val plan = items.get(position)
        if (holder is PlanViewHolder) {
            holder.bind(plan, position)
        } else if (holder is CurrentPlanViewHolder) {
            holder.bind(plan)
        }
    }

    /**
     * Only 0 and 1 come from getItemViewType, so the throwing branch is reached only if those
     * values go out of step.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                // For default voice and data
                val binding = PlanBinding.inflate(inflater, parent, false)
                return PlanViewHolder(binding)
            }

            1 -> {
                // For Turbo plan
                val binding = CurrentPlanBinding.inflate(inflater, parent, false)
                return CurrentPlanViewHolder(binding);

            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }
    inner class PlanViewHolder(private val binding: PlanBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        /**
         * The click listener captures position and the plan at bind time, passing empty strings
         * for a missing code or name.
         */
        fun bind(plan: PlanDataAttribute, position: Int) {
            binding.planName.setText(plan.planName?:"")
            binding.planDescription.setText(plan.planDescription?:"")
            // A null or empty description hides the view instead of leaving a blank gap.
            binding.planDescription.setVisibility(if (plan.planDescription.isNullOrEmpty()) View.GONE else View.VISIBLE)

            binding.note.setText(plan.notes?:"")
            binding.note.setVisibility(if (plan.notes.isNullOrEmpty()) View.GONE else View.VISIBLE)


            binding.note.setText(plan.notes?:"");
            binding.note.setVisibility(if (plan.notes.isNullOrEmpty()) View.GONE else View.VISIBLE)

            // Handle plan status and button visibility
            val isSubscribed = plan.planStatus.equals("subscribed", ignoreCase = true)
            // A null planStatus compares as not subscribed. With allowChange true, both the label
            // and the button are hidden; otherwise a subscribed plan shows the label and any other
            // plan shows the button. Subscribed plans also get a margin_20 top margin, and other
            // plans get 0.
            binding.tvCurrentPlan.setVisibility(if (isSubscribed && !allowChange) View.VISIBLE else View.GONE)
            binding.btnChangeToThisPlan.setVisibility(if (!isSubscribed && !allowChange) View.VISIBLE else View.GONE)

            // Adjust top margin of the content layout based on plan status
            val marginTop = if (isSubscribed) context.getResources()
                .getDimensionPixelSize(R.dimen.margin_20) else 0

           (binding.contentLayout.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.setMargins(0, marginTop, 0, 0)

            // Inflate and bind relationships
            binding.relationshipContainer.removeAllViews()
            // The container is cleared first because the holder is reused, otherwise old
            // relationship rows would accumulate. A null list adds none.
            plan.relationships?.forEach{relationship ->
                val relationshipBinding = RelationshipBinding.inflate(
                    inflater,
                    binding.relationshipContainer,
                    false
                )
                // A missing relationship or label shows "....".
                relationshipBinding.tvLabel.setText(relationship?.label ?: "....")
                // textExtra is appended after a space only when non-empty. For example, text "5
                // GB" with extra "bonus" shows "5 GB bonus".
                relationshipBinding.tvValue.setText(
                    (relationship?.text ?: "....") +
                            (if (relationship?.textExtra?.isNotEmpty() == true) " " + relationship?.textExtra else "")
                )
                binding.relationshipContainer.addView(relationshipBinding.getRoot())
            }

            // Handle plan selection

            binding.btnChangeToThisPlan.setOnClickListener { view ->
                listener.onPlanSelected(
                    position,
                    plan.planCode ?: "",
                    plan.planName ?: ""
                )
            }
        }
    }

    inner class CurrentPlanViewHolder(private val binding: CurrentPlanBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        /**
         * The else branch resets the top margin to 0 because a reused holder may still carry the
         * margin from an earlier subscribed plan.
         */
        fun bind(plan: PlanDataAttribute) {
            // Bind plan details
            binding.planName.setText(plan.planName ?: "")
            binding.planDescription.setText(plan.planDescription ?: "")

            // Handle plan status and button visibility
            val isSubscribed = plan.planStatus.equals("subscribed", ignoreCase = true)
            if (isSubscribed) {
                binding.btnUnsubscribe.setVisibility(View.VISIBLE)
                val marginTop =
                    context.getResources().getDimensionPixelSize(R.dimen.margin_20)
                (binding.contentLayout.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.setMargins(
                    0,
                    marginTop,
                    0,
                    0
                )
            } else {
                binding.btnUnsubscribe.setVisibility(View.GONE)
                (binding.contentLayout.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.setMargins(
                    0,
                    0,
                    0,
                    0
                )
            }
            // Every click reports only the event, without any plan details.
            binding.btnUnsubscribe.setOnClickListener { view ->
                // Handle unsubscribe button click
                listener.onUnsubscribeClick()
            }
        }
    }

    /**
     * Implemented by the screen hosting the list; onPlanSelected gets the row position and the
     * plan's code and name.
     */
    interface PlanListener {
        fun onPlanSelected(position: Int, planCode: String?, planName: String?)

        fun onUnsubscribeClick()
    }
}
