package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseItemAdapter<T : Any, VB : ViewBinding>(
    diffItemCallback: DiffUtil.ItemCallback<T>
) : ClickableListAdapter<T>(diffItemCallback) {


    abstract fun createItemView(parent: ViewGroup, viewType: Int): VB


    abstract fun bindItemView(item: T, binding: VB)

    open fun bindItem(holder: ItemViewHolder<VB>, position: Int) {
        // An out-of-range position makes binding a no-op, so getItem is never called with a bad
        // index.
        if (position < 0 || position >= currentList.size) return

        val item = getItem(position)
        bindItemView(item, holder.containerView)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<VB> {
        return ItemViewHolder(createItemView(parent, viewType))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder here creates ItemViewHolder instances, which is the type this cast
        // expects.
        @Suppress("UNCHECKED_CAST")
        bindItem(holder as ItemViewHolder<VB>, position)
    }
}
