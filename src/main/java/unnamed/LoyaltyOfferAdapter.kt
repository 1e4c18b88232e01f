/*
 * Shows LoyaltyOffer items as ItemNearMapBinding cards, each sized to 80% of the parent width. Two
 * optional callbacks are supported: onItemClick fires when an item's map pin is tapped, and
 * onListChanged fires when a new list differs in size from the previous one. Binding first fills
 * the card's content, then wires the pin click.
 */
package unnamed

import androidx.viewbinding.ViewBinding

import android.view.View
import android.view.ViewGroup

import mm.cws.telenor.app.star.data.model.LoyaltyOffer

class LoyaltyOfferAdapter(
    private val onItemClick: ((offer: LoyaltyOffer) -> Unit)? = null,
    private val onListChanged: ((List<LoyaltyOffer>) -> Unit)? = null
) : BaseListAdapter<LoyaltyOffer>() {

    override fun onCurrentListChanged(previousList: List<LoyaltyOffer>, currentList: List<LoyaltyOffer>) {
        super.onCurrentListChanged(previousList, currentList)
        // Only size changes are reported. Swapping one offer for another keeps the size, so no
        // callback fires.
        if (previousList.size != currentList.size) {
            onListChanged?.invoke(currentList)
        }
    }

    override fun bindViewBinding(item: LoyaltyOffer, binding: ViewBinding) {
        bindOffer(item, binding as ItemNearMapBinding)
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemNearMapBinding {
        return ItemNearMapBinding
            .inflate(parent.layoutInflater, parent, false)
            .apply {
                // Reads the parent's measured width at inflation time. For example, a
                // measuredWidth of 1000 gives 800.
                val maxWidth: Int = (parent.measuredWidth * 0.8).toInt()
                root.layoutParams.width = maxWidth
            }
    }

    fun bindOffer(offer: LoyaltyOffer, binding: ItemNearMapBinding) = binding.run {
        // This call resolves to a one-argument bindOffer on the binding, not to this two-argument
        // method.
        bindOffer(offer)
        ivMapPin.setOnClickListener { view -> onItemClicked(offer, view) }
    }

    private fun onItemClicked(offer: LoyaltyOffer, view: View) {
        onItemClick?.invoke(offer)
    }

    companion object {
    }

}
