/*
 * Shows one game item row with its description, price and an action button. The click listener is
 * attached once in init and reads gameItem, which each bind overwrites, so a recycled holder
 * reports the item it currently shows.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mm.cws.telenor.app.mvp.model.xshop.game_voucher.GameItem

class GameViewHolder(
    val containerView: View,
    private val listener: OnGameItemClickListener?
) : RecyclerView.ViewHolder(containerView) {

    private val binding = ItemDiamondBinding.bind(containerView)
    private var gameItem: GameItem? = null

    init {
        binding.button.setOnClickListener { onItemClicked(it) }
    }

    private fun onItemClicked(view: View) {
        // Does nothing before the first bind or when no listener was given.
        gameItem?.let { listener?.onGameClick(it) }
    }

    fun bind(model: GameItem, diamond: Boolean) {
        gameItem = model

        binding.description.text = model.description
        binding.price.text = "${model.price?.currency} ${model.price?.amount}"
        // The button can be pressed only when the diamond flag is true.
        binding.button.isEnabled = diamond
    }

    companion object {
        fun create(parent: ViewGroup, listener: OnGameItemClickListener?): GameViewHolder {
            val view = parent.layoutInflater().inflate(R.layout.item_diamond, parent, false)
            return GameViewHolder(view, listener)
        }
    }

}
