/*
 * Tells DiffUtil how two nullable favourite lists differ. A null list counts as empty, and rows
 * match by offer_id. Matched rows count as unchanged when their name is equal.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import mm.cws.telenor.app.mvp.model.loyalty.myfavourites.MyFavouriteItem

class FavouritesDiffCallback(
    private val oldItems: List<MyFavouriteItem>?,
    private val newItems: List<MyFavouriteItem>?
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldItems?.size ?: 0
    override fun getNewListSize() = newItems?.size ?: 0

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Two rows whose offer_id is null on both sides count as the same item.
        return oldItems?.get(oldItemPosition)?.offer_id == newItems?.get(newItemPosition)?.offer_id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems?.get(oldItemPosition)?.name == newItems?.get(newItemPosition)?.name
    }
}
