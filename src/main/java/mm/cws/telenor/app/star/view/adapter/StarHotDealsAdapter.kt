/*
 * Binds each loyalty offer to a hand-written holder. The holder looks up the row's two views once
 * when the row is inflated and fills them on each bind.
 */
package mm.cws.telenor.app.star.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import mm.cws.telenor.app.R
import mm.cws.telenor.app.star.data.model.LoyaltyOffer
import unnamed.BaseListAdapter

/** The star list's hot deals (layout item_hot_deals): each offer's partner image and name. */
class StarHotDealsAdapter : BaseListAdapter<LoyaltyOffer, StarHotDealsAdapter.Binding>() {
    override fun createBinding(parent: ViewGroup, viewType: Int): Binding =
        Binding(LayoutInflater.from(parent.context).inflate(R.layout.item_hot_deals, parent, false))

    override fun onBindViewHolder(item: LoyaltyOffer, binding: Binding) {
        binding.tvName.text = item.name
        // Glide's request is tied to the row's root view, and only the partner image's 2x URL is
        // loaded.
        Glide.with(binding.root).load(item.partnerImage?.imgUrl2x).into(binding.ivPartnerImage)
    }

    class Binding(private val rootView: View) : ViewBinding {
        val ivPartnerImage: ImageView = rootView.findViewById(R.id.ivPartnerImage)
        val tvName: TextView = rootView.findViewById(R.id.tvName)
        override fun getRoot(): View = rootView
    }
}
