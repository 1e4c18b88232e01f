package unnamed

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list adapter whose rows are view bindings: [createBinding] makes a row, [onBindViewHolder]
 * fills it with its item; items are compared by equality.
 */
abstract class BaseListAdapter<T : Any, B : ViewBinding> : ListAdapter<T, BaseListAdapter<T, B>.BindingViewHolder>(EqualityDiff<T>()) {

    inner class BindingViewHolder(val binding: B) : RecyclerView.ViewHolder(binding.root)

    abstract fun createBinding(parent: ViewGroup, viewType: Int): B

    abstract fun onBindViewHolder(item: T, binding: B)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(createBinding(parent, viewType))

    private var onItemClick: ((T, Int) -> Unit)? = null

    /** A tap on a row reports its item and position (rows take taps only once this is set). */
    fun setOnItemClickListener(listener: ((T, Int) -> Unit)?) {
        onItemClick = listener
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = getItem(position)
        onBindViewHolder(item, holder.binding)
        onItemClick?.let { click ->
            holder.itemView.setOnClickListener {
                val current = holder.adapterPosition
                if (current != RecyclerView.NO_POSITION) click(getItem(current), current)
            }
        }
    }

    fun updateItems(items: List<T>?) {
        submitList(items)
    }

    private class EqualityDiff<T : Any> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }
}
