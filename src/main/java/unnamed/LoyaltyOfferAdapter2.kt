/*
 * Shows loyalty offers as list rows. Each row's binding gets its offer, and the partner logo is
 * loaded into the row with Glide. A click on the row's ivFirst view passes that row's offer to
 * favoritesListener. The listener is attached once per holder and looks the offer up by the
 * holder's adapter position at click time, so rebinding a holder to another offer needs no new
 * listener.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import mm.cws.telenor.app.data.model.ImageUrl
import mm.cws.telenor.app.star.data.model.LoyaltyOffer

class LoyaltyOfferAdapter2(
    private val favoritesListener: (LoyaltyOffer) -> Unit
) : BaseListAdapter<LoyaltyOffer, ItemStarAllRewardsBinding>() {

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ItemStarAllRewardsBinding {
        return ItemStarAllRewardsBinding.inflate(layoutInflaterOf(parent), parent, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemStarAllRewardsBinding> {
        val holder = super.onCreateViewHolder(parent, viewType)

        val itemListener = View.OnClickListener {

            when (it) {
                holder.binding.ivFirst -> {
                    val offer = getItem(holder.adapterPosition)
                    favoritesListener((offer))
                }
            }
        }

        with(holder.binding) {
            ivFirst.setOnClickListener(itemListener)

        }
        return holder
    }

    override fun bindItem(item: LoyaltyOffer, binding: ItemStarAllRewardsBinding) {
        binding.loyaltyOffer = item

        val view = binding.imgRewardLogo
        val partnerImage: ImageUrl? = item.partnerImage
        var url = partnerImage?.imgUrl3x
        val url2x = partnerImage?.imgUrl2x
        // Narrow screens get the 2x image
        if (ScreenInfo.screenWidth() < 750) {
            url = url2x
        }
        // The logo is hidden when the chosen url is null. That happens with no partnerImage at
        // all, or on a screen narrower than 750 whose imgUrl2x is null even though imgUrl3x is
        // set.
        view.visibility = if (url == null) View.GONE else View.VISIBLE

        val activity = view.context as? Activity
        // Skips the load when the view's context is an Activity that is destroyed or finishing;
        // any non-Activity context always loads.
        if ((activity == null || !activity.isDestroyed) && (activity == null || !activity.isFinishing)) {
            val request = try {
                // The request uses the application context rather than the Activity. If creating
                // it throws, the error is logged and no image is loaded.
                Glide.with(view.context.applicationContext).load(url)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                null
            }
            if (request != null) {
                request.V(R.drawable.progress_animation)
                request.h(R.drawable.ic_atom_white)
                request.into(view)
            }
        }
    }

}
