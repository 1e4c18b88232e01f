/*
 * RecyclerView adapter over a nullable list of nullable deals, with holders built by
 * HotDealViewHolder.create and the favourite listener. submitDeals swaps in a new list and
 * triggers the update notifications.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import mm.cws.telenor.app.mvp.model.loyalty.HotDeal

class HotDealsAdapter(
    private var clickListener: OnFavouriteListener?,
    private var buyListener: OnOfferClickListener?
) : RecyclerView.Adapter<HotDealViewHolder>() {

    private var deals: List<HotDeal?>? = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotDealViewHolder {
        return HotDealViewHolder.create(parent, clickListener)
    }

    override fun onBindViewHolder(holder: HotDealViewHolder, position: Int) {
        bindDeal(holder, position)
    }

    private fun bindDeal(holder: HotDealViewHolder, position: Int) {
        // A null list or null entry skips bind, so the holder keeps whatever it showed before.
        deals?.get(position)?.let(holder::bind)
    }

    fun submitDeals(newDeals: List<HotDeal?>?) {
        val old = deals ?: emptyList<HotDeal>()
        // The diff runs before the list is replaced; a null previous list counts as empty.
        val result = DiffUtil.calculateDiff(ListDiffCallback(newDeals, old), false)
        result.dispatchUpdatesTo(this)
        deals = newDeals
        notifyDataSetChanged()
    }

    /**
     * A null list reports zero items.
     */
    override fun getItemCount() = deals?.size ?: 0
}
