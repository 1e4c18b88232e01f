/*
 * Provides a base RecyclerView list adapter: subclasses build the holders, and the adapter
 * attaches optional click and long-click callbacks to each new holder's item view. Each listener
 * looks up the item and its position only when the tap happens, so the callbacks must be set
 * before holders are created.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

abstract class ClickableListAdapter<T : Any>(
    diffItemCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, BaseViewHolder>(diffItemCallback) {
    /**
     * Receives the tapped item and its current adapter position. If this is still null when a
     * holder is created, that holder never gets a click listener.
     */
    private var itemClickCallback: ((Any, Int) -> Unit)? = null
    private var itemLongClickCallback: ((Any, Int) -> Boolean)? = null
    abstract fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder

    /**
     * Returns the item at this holder's position, or null when the position is out of range.
     */
    fun BaseViewHolder.itemFor(): Any? {
        // bindingAdapterPosition is -1 (NO_POSITION) when the holder is not bound, so the range
        // check returns null instead of throwing.
        return if (bindingAdapterPosition in 0 until itemCount) {
            getItem(bindingAdapterPosition)
        } else null
    }

    open fun bindClickListeners(holder: BaseViewHolder, position: Int) {
        itemClickCallback?.let { itemClickCallback ->
            holder.itemView.setOnClickListener { view: View ->
                holder.run {
                    // The position is read on each tap, not when listeners are attached, so a
                    // recycled holder reports its current item. A tap on an unbound holder is
                    // ignored.
                    val item = itemFor() ?: return@setOnClickListener
                    itemClickCallback.invoke(item, bindingAdapterPosition)
                }
            }
        }
        itemLongClickCallback?.let { itemLongClickCallback ->
            holder.itemView.setOnLongClickListener { view: View ->
                holder.run {
                    // Returns false when no item is found, so the long press is left unconsumed.
                    val item = itemFor() ?: return@setOnLongClickListener false
                    return@setOnLongClickListener itemLongClickCallback.invoke(item, bindingAdapterPosition)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = createHolder(parent, viewType)
        // Listeners are attached once per holder here, not on every bind.
        bindClickListeners(holder, viewType)
        return holder
    }

    fun setOnItemClickCallback(callback: (Any, Int) -> Unit) {
        itemClickCallback = callback
    }
}
