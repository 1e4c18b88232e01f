/*
 * Binds a cinema list item into an episode row: title and description text, a thumbnail loaded
 * through Glide, and a label and text tint that show the item's watching state. createBinding
 * inflates the row, and onBindViewHolder fills it and calls bindWatchingState last, so the state
 * colors and label are applied after the text is set.
 */
package unnamed

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import mm.cws.telenor.app.cinema.data.model.CinemaListItem

class CinemaListItemBinder : BaseListAdapter<CinemaListItem, CinemaEpisodeItemBinding>() {

    /**
     * Tints title and description with the disabled button color and shows the thumbnail label; an
     * empty text still makes the label visible.
     */
    private fun showStatusText(binding: CinemaEpisodeItemBinding, text: String) {
        val tintColor = ContextCompat.getColor(binding.layout.context, ColorIds.colorButtonDisable)
        binding.title.setTextColor(tintColor)
        binding.description.setTextColor(tintColor)
        binding.thumbLabel.text = text
        binding.thumbLabel.visibility = View.VISIBLE
    }

    /**
     * State 1 always shows the watched text; state 2 shows the watching text only for the
     * last-watched item and an empty label otherwise; any other value restores black text and
     * clears the label.
     */
    private fun bindWatchingState(item: CinemaListItem, binding: CinemaEpisodeItemBinding) {
        when (item.watchingState) {
            1 -> {
                val status = binding.root.context.getString(StringResourceIds.watched)
                showStatusText(binding, status)
            }

            2 -> {
                val status = if (item.isLastWatched) {
                    binding.root.context.getString(StringResourceIds.watching)
                } else ""
                showStatusText(binding, status)
            }

            else -> {
                val textColor = ContextCompat.getColor(binding.layout.context, ColorIds.colorBlack)
                binding.title.setTextColor(textColor)
                binding.description.setTextColor(textColor)
                binding.thumbLabel.text = ""
            }
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): CinemaEpisodeItemBinding =
         CinemaEpisodeItemBinding.inflate(parent.layoutInflater(), parent, false)


    override fun onBindViewHolder(item: CinemaListItem, binding: CinemaEpisodeItemBinding) {
        binding.title.text = item.title
        binding.description.text = item.description

        val thumbnailImg = binding.thumbnail
        val thumbImage = item.thumbImage
        var thumbnail = thumbImage?.imgUrl3x
        // The 3x URL is the default, and the 2x URL is used when the screen width is below 750;
        // for example, a width of 720 uses imgUrl2x.
        if (DisplayUtil.screenWidth < 750) {
            thumbnail = thumbImage?.imgUrl2x
        }

        // A null URL, from a missing thumbImage or a missing URL of the chosen size, hides the
        // thumbnail view.
        thumbnailImg.visibility = if (thumbnail == null) View.GONE else View.VISIBLE

        val activity = thumbnailImg.context as? Activity
        // Skip image loading while the hosting activity is destroyed or finishing
        if (activity?.isDestroyed != true && activity?.isFinishing != true) {
            var request: RequestBuilder<Drawable>? = null
            try {
                // The request uses the application context; an exception here is logged and leaves
                // request null, so no image is loaded into the view.
                request = Glide.with(thumbnailImg.context.applicationContext).load(thumbnail)
            } catch (ex: Exception) { ex.logThrowable() }

            request?.into(thumbnailImg)
        }

        bindWatchingState(item, binding)
    }
}
