package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

abstract class BaseItemAdapter<T : Any, VB : ViewBinding>(
    diffItemCallback: DiffUtil.ItemCallback<T>
) : ClickableListAdapter<T>(diffItemCallback) {


    abstract fun createItemView(parent: ViewGroup, viewType: Int): VB


    abstract fun bindItem(item: T, binding: VB)

    open fun onBindHolder(holder: BaseViewHolder, position: Int) {
        // An out-of-range position makes binding a no-op, so getItem is never called with a bad
        // index.
        if (position < 0 || position >= currentList.size) return

        val item = getItem(position)
        bindItem(item, holder.getBinding<VB>())
    }

    /** The item at the holder's current position, or null when it is out of range. */
    @Suppress("UNCHECKED_CAST")
    fun <R> getItem(holder: BaseViewHolder): R? = holder.itemFor() as R?


    override fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return ItemViewHolder(createItemView(parent, viewType))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // createHolder here creates ItemViewHolder instances, which is the type getBinding
        // expects.
        onBindHolder(holder, position)
    }
}
