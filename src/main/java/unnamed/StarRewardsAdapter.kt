/*
 * Binds a list of loyalty offers made of headers and items: headers show a category name and
 * image, and items show one offer with a tap handler. HeaderAdapter calls the create and bind
 * methods here. Both bind paths cast each row to LoyaltyCategorizedOffer, so every row must be
 * one. onListChanged fires only when an update changes the row count.
 */
package unnamed

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import mm.cws.telenor.app.star.data.model.LoyaltyCategorizedOffer
import mm.cws.telenor.app.star.data.model.LoyaltyOffer

class StarRewardsAdapter(
    private val onOfferClick: ((LoyaltyOffer) -> Unit)?,
    private val onListChanged: (() -> Unit)?
) : HeaderAdapter() {
    override fun onCurrentListChanged(previousList: List<ListItem>, currentList: List<ListItem>) {
        super.onCurrentListChanged(previousList, currentList)

        if (previousList.size != currentList.size) {
            onListChanged?.invoke()
        }
    }

    override fun createHeaderBinding(parent: ViewGroup): ItemStarCategoryBinding =
        ItemStarCategoryBinding.inflate(parent.layoutInflater(), parent, false)

    override fun createItemBinding(parent: ViewGroup): ItemStarAllRewardsBinding =
        ItemStarAllRewardsBinding.inflate(parent.layoutInflater(), parent, false)

    override fun bindHeader(item: ListItem, binding: ViewBinding) {
        bindCategory(
            item = item as LoyaltyCategorizedOffer,
            binding = binding as ItemStarCategoryBinding
        )
    }

    override fun bindItemContent(item: ListItem, binding: ViewBinding) {
        bindOffer(
            item = item as LoyaltyCategorizedOffer,
            binding = binding as ItemStarAllRewardsBinding
        )

    }

    fun bindCategory(item: LoyaltyCategorizedOffer, binding: ItemStarCategoryBinding) {
        binding.tvCategoryName.text = item.categoryName
        binding.imgCategoryImage.apply {
            val catImage = item.catImage
            val imgUrl3x = catImage?.imgUrl3x
            val imgUrl2x = catImage?.imgUrl2x
            // Narrower screens get the 2x image instead of the 3x one
            val imgUrl = if (DisplayUtil.screenWidth < 750) imgUrl2x else imgUrl3x
            // Visibility depends only on the chosen URL. For example, with screenWidth 700 and
            // only imgUrl3x set, imgUrl is null and the view is hidden.
            visibility = if (imgUrl == null) View.GONE else View.VISIBLE
            val activity = context as? Activity
            // Loading is skipped when the context is a destroyed or finishing Activity. A context
            // that is not an Activity gives null here, so both checks pass and loading goes ahead.
            if (activity?.isDestroyed != true && activity?.isFinishing != true) {
                var request: RequestBuilder<Drawable>? = null
                // The request is tied to the application context. If building it throws, the error
                // is logged and request stays null, so into() is skipped.
                try {
                    request = Glide.with(context.applicationContext).load(imgUrl)
                } catch (error: Exception) {
                    AppLogger.logThrowable(error)
                }
                request?.into(this)
            }
        }
    }

    fun bindOffer(item: LoyaltyCategorizedOffer, binding: ItemStarAllRewardsBinding) {
        binding.loyaltyOffer = item.loyaltyOffer
        binding.executePendingBindings()
        binding.ivSecond.setImageResource(R.drawable.ic_telco_offer)
        // The listener reads item.loyaltyOffer at tap time. It does nothing if that is null or if
        // onOfferClick is absent.
        binding.ivFirst.setOnClickListener {
            item.loyaltyOffer?.let {
                onOfferClick?.invoke(it)
            }
        }
    }
}
