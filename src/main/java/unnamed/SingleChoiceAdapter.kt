package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import mm.cws.telenor.app.cinema.data.model.CinemaSubscriptionItem

class SingleChoiceAdapter : BaseListAdapter<CinemaSubscriptionItem, ItemSubscriptionBinding>() {
    /**
     * -1 means nothing is selected; getSelectedItem returns null for any negative value.
     */
    private var selectedPosition = -1  // Keep track of the selected position
    private var onItemSelected: ((CinemaSubscriptionItem?) -> Unit)? = null

    // Inflate the item view binding
    override fun createBinding(parent: ViewGroup, viewType: Int): ItemSubscriptionBinding {
        val binding = ItemSubscriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return binding
    }

    // For binding click listeners
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        bindClickListener(holder, viewType)
        return holder
    }

    // Reflect the selection state on the bound item
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val binding = holder.binding as ItemSubscriptionBinding
        // Set on every bind, so a recycled view never keeps the checked state of the row it showed
        // before.
        binding.radioButton.isChecked = position == selectedPosition
    }

    // Getter for the selected item
    fun getSelectedItem(): CinemaSubscriptionItem? {
        return if (selectedPosition < 0) {
            null
        } else {
            getItem(selectedPosition)
        }
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    /**
     * Clicking the selected row again clears the selection and passes null to the listener; any
     * other row becomes the only selection.
     */
    fun bindClickListener(holder: BindingViewHolder, position: Int) {
        val currentBinding = holder.binding as ItemSubscriptionBinding

        // item-specific click logic
        currentBinding.root.setOnClickListener { view ->
            // Check if the same item is clicked to reset the selection
            if (holder.bindingAdapterPosition == selectedPosition) {
                // Reset selection
                updateSelection(-1)

                // Notify the listener with a null value
                onItemSelected?.invoke(null)
            } else {
                // Update the selected position
                updateSelection(holder.bindingAdapterPosition)

                // Notify the listener with the new selected item
                onItemSelected?.invoke(getSelectedItem())
            }
        }
    }

    /**
     * Only the label is set here; the checked state is applied in onBindViewHolder.
     */
    override fun onBindViewHolder(item: CinemaSubscriptionItem, currentBinding: ItemSubscriptionBinding) {
        currentBinding.radioButton.text = item.title

    }

    fun setOnItemSelectedListener(listener: ((CinemaSubscriptionItem?) -> Unit)?) {
        onItemSelected = listener
    }

    private fun updateSelection(position: Int) {
        // Kept before overwriting so both the old and the new row are passed on.
        val previousPosition = selectedPosition
        selectedPosition = position

        // Notify adapter only for the changed items
        notifyItemChanged(previousPosition)  // Unselect the previous item
        notifyItemChanged(selectedPosition)  // Select the new item
    }


}
