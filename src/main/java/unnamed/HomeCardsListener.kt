package unnamed

import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign
import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesignData
import mm.cws.telenor.app.mvp.model.home.cards.ShakeNwinButton

/** Taps in the home card groups (HomeCardsAdapter): an item, a card image, a card's button. */
interface HomeCardsListener {
    fun onCardClick(layoutId: String?, card: GetCardsReDesignGetCardsReDesignData)

    fun onRecyclerViewActionClick(pos: Int, card: GetCardsReDesignGetCardsReDesign)

    fun onRecyclerViewActionClickV2(pos: Int, btn: ShakeNwinButton?, card: GetCardsReDesignGetCardsReDesign)
}
