/*
 * Shows one FnfOffer as an image card in a RecyclerView list and passes taps on to the listener.
 * Factory.create inflates the item layout without attaching it to the parent. bind stores the
 * offer and loads the image for the screen width. The click listener is set once in init and reads
 * the offer at tap time, so a recycled holder reports the item it was last bound to.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import mm.cws.telenor.app.mvp.model.fnf.FnfOffer

class FnfOfferViewHolder(
    val containerView: View, private val listener: ClassroomClickHandler?
) : RecyclerView.ViewHolder(containerView) {
    private val binding = ItemFnfPackBinding.bind(containerView)
    private var offer: FnfOffer? = null

    init {
        binding.packContainer.setOnClickListener {
            // Until bind has run, offer is null and a tap does nothing.
            offer?.let {
                listener?.onItemClick(it)
            }
        }
    }

    fun bind(model: FnfOffer) {
        this.offer = model

        val width = AndroidUtils.getScreenWidth(containerView.context)
        // A width of 1080 loads image3x, and a width of 720 loads image2x; exactly 750 takes the
        // 2x branch.
        if (width > 750) {
            Glide.with(containerView.context).load(model.thumbImage?.image3x ?: "").into(binding.packImage)
        } else {
            Glide.with(containerView.context).load(model.thumbImage?.image2x ?: "").into(binding.packImage)
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup, listener: ClassroomClickHandler?): FnfOfferViewHolder =
            LayoutInflater.from(parent.context).inflate(LayoutIds3.item_fnf_pack, parent, false).let {
                FnfOfferViewHolder(it, listener)
            }
    }
}
