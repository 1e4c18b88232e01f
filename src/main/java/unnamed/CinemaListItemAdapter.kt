/*
 * Binds each LocalCinemaItem into an ItemSeeMoreBinding row. createBinding inflates the row, and
 * onBindViewHolder passes the item and binding to bind, which fills in the thumbnail, title, watch
 * count and description.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import mm.cws.telenor.app.cinema.model.LocalCinemaItem

class CinemaListItemAdapter : BaseListAdapter<LocalCinemaItem, ItemSeeMoreBinding>() {

    override fun onBindViewHolder(
        data: LocalCinemaItem,
        binding: ItemSeeMoreBinding
    ) {
        bind(
            cinemaListItem = data,
            binding = binding as ItemSeeMoreBinding
        )
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemSeeMoreBinding {
        // Passing false for attachToRoot leaves it to the list to attach the row, and the parent
        // only supplies layout params.
        return ItemSeeMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }


    fun bind(
        cinemaListItem: LocalCinemaItem,
        binding: ItemSeeMoreBinding
    ) {
        val ivThumbnail = binding.ivThumbnail
        // The 3x URL is the starting value. With a screen width of 720 the check below swaps in
        // the 2x URL, and if that is null the thumbnail is hidden even when a 3x URL exists.
        var imageUrl = cinemaListItem.thumbImg?.imgUrl3x
        val imageUrl2x = cinemaListItem.thumbImg?.imgUrl2x
        // Narrower screens load the 2x thumbnail
        if (DisplayUtil.screenWidth < 750) {
            imageUrl = imageUrl2x
        }
        ivThumbnail.isVisible = imageUrl != null
        val activity = ivThumbnail.context as? Activity
        // A non-Activity context makes both checks null, and null != true passes, so loading still
        // proceeds.
        if (activity?.isDestroyed != true && activity?.isFinishing != true) {
            // An exception while building the request is logged and leaves the thumbnail as it
            // was, instead of failing the bind.
            val request = try {
                Glide.with(ivThumbnail.context.applicationContext)
                    .load(imageUrl)
            } catch (e: Exception) {
                e.logThrowable()
                null
            }
            request?.into(ivThumbnail)
        }
        binding.tvTitle.text = cinemaListItem.title
        // The icon and the count share this one flag, so they always show or hide together.
        val isPopular = cinemaListItem.watchCount.isPresent
        binding.imageView11.isVisible = isPopular
        binding.tvWatchCount.text = cinemaListItem.watchCount?.toString().orEmpty()
        binding.tvWatchCount.isVisible = isPopular
        binding.tvDescription.text = cinemaListItem.desc.orEmpty()
    }

}
