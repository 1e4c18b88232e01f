/*
 * Keeps a plain list of packs and redraws every row whenever a new list arrives, with no diffing.
 * Each row's taps go to the single listener set through setListener. The listener is read at tap
 * time, so one set after binding still receives them.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mm.cws.telenor.app.transaction_history.data.model.DetailsItem

/**
 * The packs bought: one row per pack with its validity, "Unsubscribe" for a VAS and "Buy again"
 * where the pack offers it.
 */
class HistoryAdapter : RecyclerView.Adapter<HistoryAdapter.PackHolder>() {
    private var listener: DetailsItemListener? = null
    private var items: List<DetailsItem> = emptyList()

    class PackHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvTitle)
        val desc: TextView = view.findViewById(R.id.tvDesc)
        val action: TextView = view.findViewById(R.id.tvAction)
        val secondaryAction: TextView = view.findViewById(R.id.tvBuyAgain)
    }

    fun setListener(listener: DetailsItemListener) {
        this.listener = listener
    }

    fun submitList(list: List<DetailsItem>?) {
        // A null list shows an empty list rather than failing.
        items = list.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PackHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_pack_history, parent, false))

    override fun onBindViewHolder(holder: PackHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        // Only the parts that are present are joined, one per line. For example, a null desc with
        // validity and date present gives two lines.
        holder.desc.text = listOfNotNull(item.desc, item.validity, item.requestedDate).joinToString("\n")
        // The comparison is exact and case-sensitive: only a type equal to "vas" shows the action.
        holder.action.visibility = if (item.type == "vas") View.VISIBLE else View.GONE
        // Listeners are set again on every bind, replacing the previous item's, so a recycled row
        // reports its current item.
        holder.action.setOnClickListener { listener?.onDetailsAction(item) }
        // Only a buyAgain equal to 1 shows the second action; null or any other value hides it.
        holder.secondaryAction.visibility = if (item.buyAgain == 1) View.VISIBLE else View.GONE
        holder.secondaryAction.setOnClickListener { listener?.onDetailsSecondaryAction(item) }
    }
}
