package unnamed

import mm.cws.telenor.app.mvp.model.xshop.game_voucher.GameItem

/** A tap on a game / voucher item's buy button (GameViewHolder). */
interface OnGameItemClickListener {
    fun onGameClick(model: GameItem)
}
