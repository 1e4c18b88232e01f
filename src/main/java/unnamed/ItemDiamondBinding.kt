/*
 * Wraps an item_diamond view that is already inflated, mapping tvDescription, tvPrice and btnBuy
 * to description, price and button. There is no inflate, so callers inflate the row themselves.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** item_diamond: a game / voucher item's description, price and buy button. */
class ItemDiamondBinding private constructor(
    private val rootView: View,
    val description: TextView,
    val price: TextView,
    val button: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View) = ItemDiamondBinding(
            view, view.findViewById(R.id.tvDescription), view.findViewById(R.id.tvPrice), view.findViewById(R.id.btnBuy)
        )
    }
}
