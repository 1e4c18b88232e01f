/*
 * Binds a loyalty star card into a list row. Each row's info button calls back to open the loyalty
 * page. The background loads through Glide from the 2x or 3x URL depending on screen width, and
 * the points total, star icon and status text come from the callback's current star status. Image
 * loading is skipped while the hosting activity is finishing or destroyed, and a load error is
 * logged rather than thrown.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import mm.cws.telenor.app.R
import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesignData

internal class StarInfoAdapter(private val starInfoCallback: StarInfoCallback) :
    BaseListAdapter<GetCardsReDesignGetCardsReDesignData, ItemCardStarInfoBinding>() {
    override fun createBinding(parent: ViewGroup, viewType: Int): ItemCardStarInfoBinding {
        val binding =
            ItemCardStarInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        // The listener does not depend on the item, so it is attached once when the binding is
        // created, not on every bind.
        binding.btnInfo.setOnClickListener { starInfoCallback.openLoyaltyPage() }
        return binding
    }

    override fun onBindViewHolder(item: GetCardsReDesignGetCardsReDesignData, viewHolder: ItemCardStarInfoBinding) {
        bindItem(item as GetCardsReDesignGetCardsReDesignData, binding = viewHolder)
    }

    fun bindItem(item: GetCardsReDesignGetCardsReDesignData, binding: ItemCardStarInfoBinding) {
        val starInfoImage = binding.ivBackground

        var imgUrl = item.image?.imgUrl3x
        val imgUrl2x = item.image?.imgUrl2x

        // A width of 720 picks the 2x URL, while 750 or more keeps the 3x one; either may be null.
        if (DisplayUtil.screenWidth < 750) {
            //Below 750 the image 2x is shown
            imgUrl = imgUrl2x
        }
        var activity: Activity? = null

        if (starInfoImage.context is Activity) {
            activity = starInfoImage.context as Activity
        }
        // A context that is not an Activity leaves activity null, so the image still loads.
        if (activity == null || !activity.isDestroyed && !activity.isFinishing) {
            val request = try {
                Glide.with(starInfoImage.context.applicationContext)
                    .load(imgUrl)
            } catch (exception: java.lang.Exception) {
                AppLogger.logThrowable(exception)
                null
            }
            request?.into(starInfoImage)
        }

        val pointString = binding.root.context.getString(R.string.points)

        // With no star status, the text and icon views keep whatever they showed before.
        starInfoCallback.getStarStatus()?.let { starStatus ->
            binding.tvTotalPoints.text = starStatus.buildTotalPointLabel(pointString)
            getStarBlueBackground(starStatus.starStatusText)
                ?.let {
                    binding.ivPointStar.setImageResource(it)
                }
            binding.tvStarStatus.text = starStatus.starStatusLabelText
        }
    }
}
