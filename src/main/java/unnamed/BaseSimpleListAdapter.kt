package unnamed

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding

/**
 * The list adapter of the one-type-parameter adapters (HeaderAdapter, LoyaltyOfferAdapter; the
 * tree's `BaseListAdapter<T>`, whose name another, two-parameter adapter has): each row a view
 * binding, rows told apart by their list id, and a click on a row reported with its view.
 */
abstract class BaseSimpleListAdapter<T : SimpleListItem> : ListAdapter<T, ItemViewHolder<ViewBinding>>(IdDiff<T>()) {
    private var onItemClick: ((T, View) -> Unit)? = null

    fun setOnItemClick(listener: ((T, View) -> Unit)?) {
        onItemClick = listener
    }

    abstract fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding

    abstract fun bindViewBinding(item: T, binding: ViewBinding)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<ViewBinding> =
        ItemViewHolder(createBinding(parent, viewType))

    open fun bindItemViewHolder(holder: ItemViewHolder<ViewBinding>, position: Int) =
        bindViewBinding(getItem(position), holder.containerView)

    override fun onBindViewHolder(holder: ItemViewHolder<ViewBinding>, position: Int) {
        bindItemViewHolder(holder, position)
        val item = getItem(position)
        holder.itemView.setOnClickListener { view -> onItemClick?.invoke(item, view) }
    }

    private class IdDiff<T : SimpleListItem> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) =
            oldItem.getSimpleListItemId() == newItem.getSimpleListItemId()

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }
}
