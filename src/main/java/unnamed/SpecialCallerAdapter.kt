/*
 * Shows special callers in a list, each row showing a number and song title, and forwards taps on
 * two action views to optional callbacks. The base adapter inflates rows through createBinding and
 * fills them through the item overload of onBindViewHolder, while the position overload here runs
 * the base binding and then attaches the click listeners.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import mm.cws.telenor.app.mytune.data.model.SpecialCaller

class SpecialCallerAdapter(
    private val onSecondaryClick: ((SpecialCaller) -> Unit)?, private val onPrimaryClick: ((SpecialCaller) -> Unit)?
) : BaseListAdapter<SpecialCaller, ItemSpecialCallerBinding>() {

    override fun createBinding(
        parent: ViewGroup, viewType: Int
    ): ItemSpecialCallerBinding {
        // The row is not attached to the parent here, since RecyclerView adds the view itself.
        return ItemSpecialCallerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBindViewHolder(
        item: SpecialCaller, binding: ItemSpecialCallerBinding
    ) {
        binding.bindCaller(item)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder, position: Int
    ) {
        super.onBindViewHolder(holder, position)
        holder.bindClickListeners(position)
    }

    private fun BindingViewHolder.bindClickListeners(position: Int) {
        // When a callback is null, no listener is set for its view here.
        onPrimaryClick?.let { notifyPrimaryClick ->
            binding.primaryAction.setOnClickListener {
                // The position is read when the tap happens, not at bind time, so a row moved
                // since binding still resolves to its current item, and a row being removed is
                // ignored.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val special = getItem(bindingAdapterPosition) as SpecialCaller? ?: return@setOnClickListener
                notifyPrimaryClick(special)
            }
        }
        onSecondaryClick?.let { notifySecondaryClick ->
            binding.secondaryAction.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val special = getItem(bindingAdapterPosition) as SpecialCaller? ?: return@setOnClickListener
                notifySecondaryClick(special)
            }
        }
    }

    private fun ItemSpecialCallerBinding.bindCaller(caller: SpecialCaller) {
        msisdnText.text = caller.msisdn
        songTitleText.text = caller.songTitle
    }
}
