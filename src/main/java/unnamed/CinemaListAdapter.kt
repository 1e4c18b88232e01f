/*
 * Binds cinema list items into rows whose row total can be set apart from the list size. Callers
 * hand in data through submitListWithCount, which stores a count that getItemCount reports from
 * then on. Rows are inflated by createBinding and filled by bindItem. For each row, bindItem picks
 * a thumbnail URL by screen width, loads it with Glide unless the host activity is going away, and
 * shows the play count.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import mm.cws.telenor.app.R
import mm.cws.telenor.app.cinema.data.model.CinemaListItem

class CinemaListAdapter : BaseListAdapter<CinemaListItem, AllRewardsItemRecomposer>() {

    /**
     * Null until submitListWithCount first runs; after that, getItemCount returns this value
     * rather than the list size.
     */
    private var itemCount: Int? = null

    fun submitListWithCount(list: List<CinemaListItem>?, itemCount: Int) {
        this.itemCount = itemCount
        submitList(list)
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): AllRewardsItemRecomposer {
        val inflater = LayoutInflater.from(parent.context)
        return AllRewardsItemRecomposer.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(item: CinemaListItem, binding: AllRewardsItemRecomposer) = bindItem(
        item = item,
        binding = binding
    )

    fun bindItem(
        item: CinemaListItem,
        binding: AllRewardsItemRecomposer
    ) = binding.run {
        ivThumb.run {
            // Screens narrower than 750 use the 2x URL, for example 720 picks imgUrl2x; a null
            // thumbImage gives a null image.
            val image = if (DisplayUtil.screenWidth < 750) item.thumbImage?.imgUrl2x
            else item.thumbImage?.imgUrl3x

            isVisible = image != null

            // Returning from run skips only the image load; the view count below is still bound.
            val activity = context as? Activity
            if (activity != null && activity.isDestroyed) return@run
            if (activity != null && activity.isFinishing) return@run

            // Any exception while starting the request is logged and becomes null, so the chained
            // options and into are skipped.
            try {
                Glide.with(context.applicationContext)
                    .load(image)
            } catch (e: Exception) {
                e.logThrowable()
                null
            }?.apply {
                this.placeholder(R.drawable.progress_animation)
                this.error(R.drawable.cinema_item_placeholder)
                // The size is a third of the screen width by four ninths of it, a 3:4 frame; for
                // example 1080 gives 360 by 480.
                this.override(
                    DisplayUtil.screenWidth / 3,
                    DisplayUtil.screenWidth * 4 / 9
                )
                this.transform(CenterCrop(), RoundedCorners(DisplayUtil.dpToPxInt(4)))
            }?.into(this as ImageView)
        }

        // A null count becomes -1 and hides the layout, while zero or more shows it.
        layoutViewCount.isVisible = (item.playCount ?: -1) >= 0

        // A null count shows "... Views"; 12 shows "12 Views".
        tvRecode.text = "${item.playCount ?: "..."} Views"
    }

    override fun getItemCount(): Int = itemCount ?: super.getItemCount()
}
