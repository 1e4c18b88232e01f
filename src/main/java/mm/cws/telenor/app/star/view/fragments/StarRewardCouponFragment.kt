/*
 * Shows one reward coupon received through navigation arguments: the partner image, terms, coupon
 * code, offer name and validity. The favorite button toggles the offer both in the star view model
 * and on the argument object. The copy button puts the code on the clipboard, and the navigate
 * button moves to the star list. The view model is scoped to the star navigation graph, so other
 * screens in that graph share the same instance.
 */
package mm.cws.telenor.app.star.view.fragments

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import mm.cws.telenor.app.AppNavigator.Companion.navigateWithDirections
import mm.cws.telenor.app.star.data.model.LoyaltyOffer
import mm.cws.telenor.app.star.viewModel.StarViewModel
import unnamed.AppLogger
import unnamed.DisplayUtil
import unnamed.DrawableResources
import unnamed.ResourceIds
import unnamed.StarRewardCouponArgs
import unnamed.StarRewardCouponBinding
import unnamed.StarRewardCouponHiltFragment
import unnamed.StringResourceIds

class StarRewardCouponFragment: StarRewardCouponHiltFragment<StarRewardCouponBinding>() {

    private val navArgs: StarRewardCouponArgs by navArgs()

    override val viewModel by hiltNavGraphViewModels<StarViewModel>(ResourceIds.star_navigation)

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): StarRewardCouponBinding {
        return StarRewardCouponBinding.inflate(inflater, parent, false)
    }

    private fun onNavigateClicked(view: View){
        navigateWithDirections(
            directions =  StarRewardCouponDirections.toStarList()
        )
    }

    private fun onFavoriteClicked(offer: LoyaltyOffer, view: View){
        viewModel.toggleFavorite(offer)
        // Flipping the local offer lets the icon below show the new state, and the next click
        // reads this flipped value.
        offer.isFavorite = !offer.isFavorite
        binding.favoriteButton.setImageResource(
            if (offer.isFavorite) DrawableResources.icon_mark_choice_fav_selected else DrawableResources.icon_mark_choice_fav_not_selected
        )
    }
    private fun onCopyCouponClicked(view: View) {
        val text = binding.couponCode.text.toString()
        // If the coupon code view is empty, nothing is copied and no toast is shown.
        if (text.isNotEmpty()) {
            val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Coupon", text)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(activity, "Copied", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val offer = navArgs.offer
        val couponCode = navArgs.couponCode
        binding.favoriteButton.setImageResource(
            if (offer.isFavorite) DrawableResources.icon_mark_choice_fav_selected else DrawableResources.icon_mark_choice_fav_not_selected
        )
        binding.imgPartner.let { imageView ->
            val uri = offer.offerImage?.let {
                offerImage ->
                if (DisplayUtil.screenWidth < 750) {
                    offerImage.imgUrl2x
                } else {
                    offerImage.imgUrl3x
                }
            }
            // The image view is hidden when offerImage is null, or when the URL for the chosen
            // size is null.
            imageView.visibility = if (uri == null) {View.GONE} else { View.VISIBLE }
            val activity = imageView.context as? Activity
            // Glide is not started for a destroyed or finishing activity. The return only leaves
            // this let block, so the text bindings below still run.
            if (activity != null && (activity.isDestroyed || activity.isFinishing)) {
                return@let
            }
            val request: RequestBuilder<Drawable>? = try {
                // Any exception from building the request is logged, and the view then stays
                // without an image instead of crashing.
                Glide.with(imageView.context.applicationContext)
                    .load(uri)
            } catch (e: Exception) {
                AppLogger.logThrowable(e)
                null
            }
            request?.into(imageView)
        }
        binding.rewardAt.text = getString(StringResourceIds.your_reward_at, navArgs.offer.name)
        binding.tnc.text = offer.tnc
        binding.couponCode.text = couponCode
        binding.offerName.text = offer.name
        // Joins the valid_for label, a colon, the validity and its unit; for example, validity 30
        // with unit days gives the label followed by ": 30 days".
        binding.validity.text = "${getString(StringResourceIds.valid_for)}: " + "${offer.validity} ${offer.validityUnit}"
        binding.navigateButton.setOnClickListener {
            onNavigateClicked(it)
        }
        binding.favoriteButton.setOnClickListener {
            onFavoriteClicked(offer, it)
        }
        binding.copyButton.setOnClickListener {
            onCopyCouponClicked(it)
        }
    }


}
