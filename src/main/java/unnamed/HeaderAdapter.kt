/*
 * Base adapter for lists that mix header and content rows, told apart by ListItem.isHeader.
 * getItemViewType maps headers to 0 and other rows to 1. createBinding uses that number to choose
 * which subclass binding factory to call. Both bind paths go through bindItem, which sends the row
 * to bindHeader or bindItemContent, so subclasses supply only the two bindings and the two bind
 * methods.
 */
package unnamed

import androidx.viewbinding.ViewBinding

import android.view.ViewGroup

abstract class HeaderAdapter :BaseSimpleListAdapter<ListItem>() {

    override fun bindViewBinding(item: ListItem, binding: ViewBinding) = bindItem(item, binding)

    abstract fun createHeaderBinding(parent: ViewGroup) : ViewBinding
    abstract fun createItemBinding(parent: ViewGroup): ViewBinding

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return if(viewType == 0){
            createHeaderBinding(parent)
        }else {
            createItemBinding(parent)
        }
    }

    override fun bindItemViewHolder(
        holder: ItemViewHolder<ViewBinding>,
        position: Int
    ) = bindItem(getItem(position), holder.containerView);

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder<ViewBinding> = ItemViewHolder(createBinding(parent, viewType))

    abstract fun bindHeader(item: ListItem, binding: ViewBinding)
    abstract fun bindItemContent(item: ListItem, binding: ViewBinding)

    /**
     * Open so subclasses can add shared binding. The binding passed in matches the row only
     * because view type 0 or 1 links each isHeader value to its factory.
     */
    open fun bindItem(item: ListItem, binding: ViewBinding){
        if(item.isHeader){
            bindHeader(item, binding)
        }else{
            bindItemContent(item, binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if(getItem(position).isHeader) 0 else 1
    }

    companion object {

    }
}
