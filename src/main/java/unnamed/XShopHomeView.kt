package unnamed

import mm.cws.telenor.app.mvp.model.xshop.XShopHomeItem
import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign

/** What the X-Shop home (XShopHomeFragment) shows of its presenter's load. */
interface XShopHomeView : ViewContract {
    fun showHeaderButton()
    fun showGames(list: List<XShopHomeItem>)
    fun showVouchers(list: List<XShopHomeItem>)
    fun showCards(data: List<GetCardsReDesignGetCardsReDesign>?)
    fun showMessage(message: String?)
}
