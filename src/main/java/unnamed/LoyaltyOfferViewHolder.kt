/*
 * Binds one loyalty offer card, showing the partner logo, two texts and a favourite icon, and
 * relays taps to two optional listeners. bindModel stores the wrapper that both click handlers
 * read, so taps before the first bind are ignored. A favourite tap flips isLiked on the wrapper
 * itself, redraws the card and then notifies the toggle listener.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide

class LoyaltyOfferViewHolder(
    val containerView: View,
    private val listener: OnFavouriteListener?,
    private val toggleListener: OnOfferClickListener?
) :androidx.recyclerview.widget.RecyclerView.ViewHolder(containerView) {

    private val binding: MyFavCardBinding = MyFavCardBinding.bind(containerView)

    private var model: LoyaltyOfferWrapper? = null

    init{
        // Listeners are set once here; the offer they act on is read from model at tap time, so a
        // recycled holder reports whichever offer was bound last.
        binding.card.setOnClickListener { this.onDetailsClick(it) }
        binding.favIcon.setOnClickListener { this.onFavouriteClick(it) }
    }

    private fun onDetailsClick(view: View) {
        val m = model ?: return
        listener?.onDetailsClick(m)
    }


    private fun onFavouriteClick(view: View) {
        val m = model ?: return
        m.isLiked = !m.isLiked
        bindModel(m)
        // Passes the negation of the flipped flag, which is the value isLiked held before the tap.
        toggleListener?.onLikeChanged(m, !m.isLiked)
    }

    fun bindModel(model: LoyaltyOfferWrapper) {
        this.model = model
        with(model) {
            val context = itemView.context
            // Wider screens get the 3x logo: a width of 1080 loads image3x, while 720 loads
            // image2x.
            if (AndroidUtils.getScreenWidth(context) > 750) {
                val url = categoryItem?.partnerImage?.image3x ?: ""
                Glide.with(context).load(url).into(binding.rewardLogo)
            } else {
                val url = categoryItem?.partnerImage?.image2x ?: ""
                Glide.with(context).load(url).into(binding.rewardLogo)
            }
            binding.offerText.text = categoryItem?.details
            binding.offerDetailsText.text = categoryItem?.name
            if (isLiked) {
                binding.favIcon.setImageResource(DrawableResources.icon_mark_choice_fav_selected)
            } else {
                binding.favIcon.setImageResource(DrawableResources.icon_mark_choice_fav_not_selected)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup,
                   listener: OnFavouriteListener?,
                   toggleListener: OnOfferClickListener? ): LoyaltyOfferViewHolder {
            val itemView = parent.layoutInflater().inflate(LayoutIds.item_all_rewards, parent, false)
            return LoyaltyOfferViewHolder(itemView, listener, toggleListener)
        }
    }
}
