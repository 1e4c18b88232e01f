/*
 * Lists GameItem entries. It diffs them by sku for identity and by equals for content, and builds
 * rows through GameViewHolder.create with the optional click listener. A single submitEnabled
 * flag, false at first, is passed to every row's bind. setSubmitEnabled rebinds all rows only when
 * the flag actually changes.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import mm.cws.telenor.app.mvp.model.xshop.game_voucher.GameItem

/** The items of a game or voucher (GameVoucherFragment); their buy buttons follow setSubmitEnabled. */
class GameItemAdapter(private val clickHandler: OnGameItemClickListener?) :
    ListAdapter<GameItem, GameViewHolder>(object : DiffUtil.ItemCallback<GameItem>() {
        override fun areItemsTheSame(oldItem: GameItem, newItem: GameItem) = oldItem.sku == newItem.sku
        override fun areContentsTheSame(oldItem: GameItem, newItem: GameItem) = oldItem == newItem
    }) {

    private var submitEnabled = false

    @SuppressLint("NotifyDataSetChanged")
    fun setSubmitEnabled(enabled: Boolean) {
        // Returning early when the value is unchanged avoids a needless rebind of every row.
        if (submitEnabled == enabled) return
        submitEnabled = enabled
        // The items themselves are unchanged, so list diffing would not notice the new flag. A
        // full notify makes every visible row bind again with it.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GameViewHolder.create(parent, clickHandler)

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) = holder.bind(getItem(position), submitEnabled)
}
