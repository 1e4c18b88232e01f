/*
 * Gives RecyclerView's DiffUtil its two comparisons for shop home items. Each override delegates
 * to a public helper that can also be called directly.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import mm.cws.telenor.app.mvp.model.xshop.XShopHomeItem

/**
 * [DiffUtil.ItemCallback] for [XShopHomeItem] entries: items match by id,
 * contents by equality.
 */
class XShopHomeItemDiffCallback : DiffUtil.ItemCallback<XShopHomeItem>() {
    /**
     * DiffUtil calls areContentsTheSame only for pairs where this returns true.
     */
    override fun areItemsTheSame(
        oldItem: XShopHomeItem,
        newItem: XShopHomeItem
    ) = idsMatch(oldItem, newItem)

    override fun areContentsTheSame(
        oldItem: XShopHomeItem,
        newItem: XShopHomeItem
    ) = contentsMatch(oldItem, newItem)

    /**
     * Relies on XShopHomeItem's equals, so this is identity unless that type overrides equals.
     */
    fun contentsMatch(
        oldItem: XShopHomeItem,
        newItem: XShopHomeItem
    ) = oldItem == newItem

    /**
     * Compares the two itemId() results with ==.
     */
    fun idsMatch(
        oldItem: XShopHomeItem,
        newItem: XShopHomeItem
    ) = oldItem.itemId() == newItem.itemId()
}
