/*
 * Shows one hot deal as a recycler item and passes card taps to an optional listener. create
 * inflates the item layout, the init block wires the click once per holder, and bind records the
 * deal so each later tap reports the deal last bound.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import mm.cws.telenor.app.mvp.model.loyalty.HotDeal

class HotDealViewHolder(val containerView: View, private val listener: OnFavouriteListener?) : RecyclerView.ViewHolder(containerView) {

    private val binding = LoyaltyOfferBindingBase.bind(containerView)
    /**
     * Null until the first bind, so taps before that do nothing; each rebind replaces it, so a
     * recycled holder reports its current deal.
     */
    private var hotDeal: HotDeal? = null

    init {
        binding.hotDealCard.setOnClickListener { handleClick() }
    }

    private fun HotDealViewHolder.handleClick() {
        hotDeal?.run {
            listener?.onHotDealClick(this)
        }
    }

    fun bind(model: HotDeal) {
        hotDeal = model

        itemView.context.let {
            val screenWidth = AndroidUtils.getScreenWidth(it)
            binding.tvName.text = model.name

            // Wide screens get the larger partner image.
            if (screenWidth > 750) {
                Glide.with(it).load(model.partnerImage?.image3x ?: "").into(binding.ivPartnerImage)
            } else {
                Glide.with(it).load(model.partnerImage?.image2x ?: "").into(binding.ivPartnerImage)
            }
        }
    }

    companion object {

        fun create(parent: ViewGroup, listener: OnFavouriteListener?): HotDealViewHolder {
            val view = parent.inflater().inflate(R.layout.item_hot_deals, parent, false)
            return HotDealViewHolder(view, listener)
        }
    }
}
