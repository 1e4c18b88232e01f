/*
 * Shows cards as fixed-width shortcut items. ListAdapter diffs submitted lists with
 * CardDiffCallback, and each holder forwards taps on its card to clickListener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesignData

class CardsAdapter(
    private val clickListener: (GetCardsReDesignGetCardsReDesignData) -> Unit
) : ListAdapter<GetCardsReDesignGetCardsReDesignData, CardViewHolder>(CardDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val binding = ItemHomeQuickShortcutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each card takes a quarter of the list's width
        val layoutParams = binding.root.layoutParams
        // The width comes from the parent's size when the holder is created, dropping any
        // remainder. For example, 1081 px gives 270 px. Before the parent is measured,
        // measuredWidth is 0.
        layoutParams.width = parent.measuredWidth / 4
        binding.root.layoutParams = layoutParams
        return CardViewHolder(binding, clickListener)
    }

    override fun onBindViewHolder(
        holder: CardViewHolder,
        position: Int
    ) {
        getItem(position)?.let { holder.bind(it) }
    }
}
