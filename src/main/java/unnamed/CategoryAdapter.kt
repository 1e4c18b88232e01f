/*
 * Shows a flat list of LoyaltyOfferWrapper rows in a RecyclerView, where each row is either a
 * category heading or an offer. Row type maps to view type 101 for headings or 202 for offers, and
 * 0 for anything else. onCreateViewHolder builds a CategoryNameViewHolder only for 101 and an
 * offer holder for every other type, and onBindViewHolder picks the bind call by holder class.
 * Assigning items runs a DiffUtil pass against the old list before storing the new one.
 */
package unnamed

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class CategoryAdapter(private val clickListener: OnFavouriteListener?, private val selectListener: OnOfferClickListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<LoyaltyOfferWrapper>? = emptyList()
        set(newItems) {
            val oldItems = this.items ?: emptyList()
            // The callback takes the new list first and the old list second.
            val diffStuds = OfferDiffCallback(newItems, oldItems)
            val diffResult = DiffUtil.calculateDiff(diffStuds, false)
            diffResult.dispatchUpdatesTo(this)
            field = newItems
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        // A null item or an unrecognised type falls through to 0, which still gets an offer
        // holder.
        val item = items?.get(position)
        return when {
            item?.type == RowType.CATEGORY_NAME -> 101
            item?.type == RowType.CATEGORY_ITEM -> 202
            else -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 101) {
            CategoryNameViewHolder.create(parent)
        } else {
            LoyaltyOfferViewHolder.Factory.create(parent, clickListener, selectListener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LoyaltyOfferViewHolder) {
            val item = items?.get(position)
            if (item != null) {
                holder.bindModel(item)
            }
        } else if (holder is CategoryNameViewHolder) {
            val item = items?.get(position)
            if (item != null) {
                val str = item.categoryName
                if (str != null) holder.bind(str)
            }
        }
    }

    companion object
}
