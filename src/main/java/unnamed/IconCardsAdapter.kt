/*
 * Shows home shortcut cards as a RecyclerView list, each item a quarter of the parent width with a
 * Glide-loaded icon and a title. Items are diffed by CardDiffCallback, and a click forwards the
 * bound item to the optional onItemClicked. Holders read the adapter's loaded flag through a
 * lambda at bind time, so once setLoaded(true) triggers a full rebind, icons get the larger square
 * lifestyle sizing.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesignData

class IconCardsAdapter(
       isLifestyle: Boolean = false,
       private val onItemClicked: ((GetCardsReDesignGetCardsReDesignData) -> Unit)? = null
) : ListAdapter<GetCardsReDesignGetCardsReDesignData, IconCardsAdapter.CardViewHolder>(CardDiffCallback()) {

    /**
     * Starts from isLifestyle; when true, icons are resized and padded in bind.
     */
    private var loaded = isLifestyle
    private var hideLabel = false

    /**
     * Only a true value is applied, and it rebinds every visible row; passing false does nothing,
     * so the flag never goes back to false.
     */
    fun setLoaded(loaded: Boolean) {
        if (loaded) {
            this.loaded = loaded
            notifyDataSetChanged()
        }
    }

    /**
     * Read only in onCreateViewHolder, so it affects holders created afterwards, not rows already
     * on screen.
     */
    fun setHideLabel(h:Boolean) {
        hideLabel = h
    }

    class CardViewHolder(
            private val binding: ItemHomeQuickShortcutBinding,
            private val onItemClicked: ((GetCardsReDesignGetCardsReDesignData) -> Unit)?,
        private val isLifeStyleCard:()->Boolean,
    ) : RecyclerView.ViewHolder(binding.root) {

        private var item: GetCardsReDesignGetCardsReDesignData? = null

        init {
            binding.root.setOnClickListener { handleClick(it) }
        }

        private fun handleClick(view: View) {
            @Suppress("SENSELESS_COMPARISON")
            if (this@CardViewHolder.item != null && onItemClicked != null) {
                onItemClicked(item!!)
            }
        }

        fun bind(item: GetCardsReDesignGetCardsReDesignData, position: Int) {
            this.item = item
            // Screens narrower than 750 px use the 2x image, others the 3x one; the icon view is
            // hidden when the chosen URL is null.
            val iconUrl = if (DisplayUtil.screenWidth < 750) item.image?.imgUrl2x else item.image?.imgUrl3x

            binding.imgIcon.visibility = if (iconUrl != null) View.VISIBLE else View.GONE
            val activity = binding.imgIcon.context as? Activity
            // Skip image loading while the hosting activity is going away
            if (activity == null || !(activity.isDestroyed || activity.isFinishing)) {
                // Glide is tied to the application context; any exception while building the
                // request is logged and the image is left unloaded.
                val request = try {
                    com.bumptech.glide.Glide
                            .with(binding.imgIcon.context.applicationContext)
                            .load(iconUrl)
                } catch (tr: Exception) {
                    AppLogger.logThrowable(tr)
                    null
                }
                request?.into(binding.imgIcon)
            }

            binding.tvIconName.text = item.title
            if (isLifeStyleCard.invoke())
            {
                binding.imgIcon.layoutParams = binding.imgIcon.layoutParams.also {
                    it.width = itemWidth
                    it.height = itemWidth
                }
                binding.imgIcon.setPadding(paddingptocent, paddingptocent, paddingptocent, paddingptocent)
            }
        }

        companion object{
            private val marginStartEnd = DisplayUtil.dpToPx(0f).toInt()
            /**
             * A quarter of the screen width minus the margin, e.g. a 1080 px wide screen gives 270
             * px less marginStartEnd.
             */
            private val itemWidth = ((DisplayUtil.screenWidth / 4f).toInt() - marginStartEnd)
            private val paddingptocent =DisplayUtil.dpToPx(4f).toInt()
        }
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        getItem(position)?.let { item ->
            holder.bind(item, position)
        }
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CardViewHolder(
            ItemHomeQuickShortcutBinding.inflate(LayoutInflater.from(parent.context), parent, false).also {
                it.tvIconName.visibility = if (hideLabel) View.GONE else View.VISIBLE
                it.root.layoutParams.width = parent.measuredWidth / 4
            }, onItemClicked, { this@IconCardsAdapter.loaded })
}
