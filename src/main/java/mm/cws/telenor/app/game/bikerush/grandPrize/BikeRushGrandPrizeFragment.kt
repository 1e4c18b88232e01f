/*
 * Shows the grand prize image and the grand ticket count from the host view model that the
 * activity shares. Once the view is created, each grandPrizeData emission redraws the views, and
 * the screen is tracked once.
 */
package mm.cws.telenor.app.game.bikerush.grandPrize

import mm.cws.telenor.app.game.bikerush.BaseBindingFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import unnamed.BikeRushGrandPrizeBinding
import mm.cws.telenor.app.BaseViewModel
import mm.cws.telenor.app.api.model.responsemodel.bikeRush.BikeRushCouponData
import mm.cws.telenor.app.game.bikerush.BikeRushHostViewModel
import unnamed.DisplayUtil

class BikeRushGrandPrizeFragment :
    BaseBindingFragment<BikeRushGrandPrizeBinding>() {

    /**
     * Scoped to the host activity, so this fragment reads the same instance as the activity's
     * other fragments.
     */
    private val hostViewModel by activityViewModels<BikeRushHostViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BikeRushGrandPrizeBinding =
        BikeRushGrandPrizeBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hostViewModel.grandPrizeData.observe(viewLifecycleOwner) {
            showGrandPrize(it)
        }
        trackScreen("GameTT_GrandPrize_Page")
    }

    private fun showGrandPrize(data: BikeRushCouponData.GrandPrizeNLevelCompletion?) {
        // A null emission leaves whatever was drawn before unchanged.
        data ?: return

        binding.apply {

            data.image?.apply {
                // The 3x URL is the default and is replaced below, even by null.
                var imageUrl = jsonMember3x
                // Smaller screens get the 2x image
                if (DisplayUtil.screenWidth < 750) {
                    imageUrl = jsonMember2x
                }
                // Visibility follows only the chosen URL, so a width of 700 with a null 2x hides
                // the image even when a 3x URL exists.
                ivPrizeImage.visibility = if (imageUrl == null) View.GONE else View.VISIBLE
                ivPrizeImage.also {
                    Glide.with(it.context).load(imageUrl).into(it)
                }
            }
            // A missing count is shown as "0".
            grandTicketsText.text = (data.grandTickets ?: 0).toString()
        }

    }

    /**
     * Hands the shared host view model to the base class.
     */
    override fun getViewModel(): BaseViewModel = hostViewModel
}
