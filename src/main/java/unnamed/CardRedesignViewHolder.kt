/*
 * Forwards card data from a RecyclerView row to the CardRedesignFragment found in the row's
 * fragment container.
 */
package unnamed

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import mm.cws.telenor.app.card.CardRedesignFragment
import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign

class CardRedesignViewHolder(
    private val binding: BannerBinding,
    private val fragmentManager: FragmentManager
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Does nothing when no fragment is attached to that container or when the attached fragment is
     * another type.
     */
    fun submitCards(cardData: List<GetCardsReDesignGetCardsReDesign>?) {
        (fragmentManager.findFragmentById(binding.fragmentContainer.id) as? CardRedesignFragment)?.updateCards(
            cardData
        )
    }
}
