/*
 * Shows XShopHomeItem rows in a RecyclerView, with ListAdapter and XShopHomeItemDiffCallback
 * working out the changes when a new list is submitted. Each holder is inflated from
 * view_xshop_home_item, and when a listener is given, one click handler is installed per view at
 * creation, so binding only hands the item to the holder.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mm.cws.telenor.app.mvp.model.xshop.XShopHomeItem

class XShopHomeAdapter(
    private val clickListener: ((XShopHomeItem) -> Unit)?
) : ListAdapter<XShopHomeItem, XShopHomeViewHolder>(XShopHomeItemDiffCallback()) {

    override fun onBindViewHolder(holder: XShopHomeViewHolder, position: Int) {
        val viewItem = getItem(position)
        holder.bind(viewItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): XShopHomeViewHolder {
        val view = parent.layoutInflater()
            .inflate(R.layout.view_xshop_home_item, parent, false)
        val vh = XShopHomeViewHolder(view)
        clickListener?.let { listener ->
            view.setOnClickListener {
                // The item is read through vh.bindingAdapterPosition at click time rather than captured at creation.
                val pos = vh.bindingAdapterPosition
                // NO_POSITION means the holder's item was removed or is awaiting layout, so that
                // click is dropped.
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = getItem(pos)
                listener(item)
            }
        }
        return vh
    }
}
