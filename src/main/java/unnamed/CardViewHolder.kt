/*
 * Binds one card into a shortcut row. It picks an image URL by screen width and loads it with
 * Glide into the icon, unless the hosting activity is finishing or destroyed. It also shows the
 * title and passes row taps to the optional click callback.
 */
package unnamed

import android.app.Activity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesignData

class CardViewHolder(
    private val binding: ItemHomeQuickShortcutBinding,
    private val onItemClick: ((GetCardsReDesignGetCardsReDesignData) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: GetCardsReDesignGetCardsReDesignData) {
        // A width of 750 or more selects the 3x image, so 1080 gives 3x and 720 gives 2x; a null
        // image gives a null URL and hides the icon.
        val imageUrl = if (DisplayUtil.screenWidth >= 750) {
            model.image?.imgUrl3x
        } else {
            model.image?.imgUrl2x
        }

        binding.imgIcon.isVisible = imageUrl != null
        val activity = binding.imgIcon.context as? Activity
        if (activity == null || !(activity.isDestroyed || activity.isFinishing)) {
            val request = try {
                // The request uses the application context; if building it throws, the error is
                // logged and the icon is not loaded.
                Glide.with(binding.imgIcon.context.applicationContext)
                    .load(imageUrl)
            } catch (e: Exception) {
                AppLogger.logThrowable(e)
                null
            }
            request?.into(binding.imgIcon)
        }

        binding.tvIconName.text = model.title

        binding.root.setOnClickListener { onCardClick(model) }
    }

    private fun onCardClick(model: GetCardsReDesignGetCardsReDesignData) {
        onItemClick?.invoke(model)
    }
}
