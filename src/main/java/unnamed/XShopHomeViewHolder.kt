/*
 * Looks up the item layout's image and name once per holder. bind fills them from an item, taking
 * the title and the context-dependent thumbnail URL from the item's own methods, and Glide loads
 * the image.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import mm.cws.telenor.app.mvp.model.xshop.XShopHomeItem

/** view_xshop_home_item: a game's or voucher's thumbnail and name on the X-Shop home. */
class XShopHomeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val image: ImageView = view.findViewById(R.id.imgItem)
    private val title: TextView = view.findViewById(R.id.tvItemName)

    fun bind(item: XShopHomeItem) {
        title.text = item.itemTitle()
        Glide.with(itemView.context).load(item.itemThumbUrl(itemView.context)).into(image)
    }
}
