package unnamed

import androidx.recyclerview.widget.DiffUtil
import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesignData

/** Card items are the same card when they link to the same place under the same title. */
class CardDiffCallback : DiffUtil.ItemCallback<GetCardsReDesignGetCardsReDesignData>() {
    override fun areItemsTheSame(oldItem: GetCardsReDesignGetCardsReDesignData, newItem: GetCardsReDesignGetCardsReDesignData) =
        oldItem.link == newItem.link && oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: GetCardsReDesignGetCardsReDesignData, newItem: GetCardsReDesignGetCardsReDesignData) =
        oldItem == newItem
}
