package unnamed

import androidx.viewbinding.ViewBinding

/** The holder of BaseItemAdapter: keeps the item's view binding. */
class ItemViewHolder<VB : ViewBinding>(val containerView: VB) : BaseViewHolder(containerView.root)

/** The binding of a holder made by BaseItemAdapter. */
@Suppress("UNCHECKED_CAST")
fun <B : ViewBinding> BaseViewHolder.getBinding(): B = (this as ItemViewHolder<*>).containerView as B
