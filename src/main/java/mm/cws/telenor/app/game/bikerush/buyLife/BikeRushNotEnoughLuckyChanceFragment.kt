/*
 * Shows a popup for when the player lacks enough lucky chances, filled with text and theme from
 * the activity's shared host ViewModel. It offers three exits: close, open the buy-life dialog, or
 * leave the game through the shop deep link. The popup's display and each choice log an analytics
 * event before acting.
 */
package mm.cws.telenor.app.game.bikerush.buyLife

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import unnamed.FacebookFirebaseTracker as AnalyticsTracker
import unnamed.BikeRushNotEnoughLuckyChanceBinding
import javax.inject.Inject
import mm.cws.telenor.app.api.model.responsemodel.bikeRush.BikeRushCouponData
import mm.cws.telenor.app.deeplink.DeeplinkNavigator as DeepLinkNavigator
import mm.cws.telenor.app.game.bikerush.BikeRushHostViewModel
import mm.cws.telenor.app.game.bikerush.BaseFragment

class BikeRushNotEnoughLuckyChanceFragment :
    BaseFragment<BikeRushNotEnoughLuckyChanceBinding>() {

    /**
     * Scoped to the activity, so the popup reads the same popup text and theme flag that the game
     * host publishes.
     */
    private val hostViewModel by activityViewModels<BikeRushHostViewModel>()

    @Inject
    lateinit var deeplinkNavigator: DeepLinkNavigator

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = BikeRushNotEnoughLuckyChanceBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setOnClickListener(::onCloseClicked)
        binding.btnBuyMore.setOnClickListener(::onBuyMoreClicked)
        binding.btnBuyPack.setOnClickListener(::onBuyPackClicked)

        hostViewModel.sorryPurchaseLifePopupData.observe(viewLifecycleOwner) {
            bindSorry(it)
        }

        hostViewModel.isThemeTwo.observe(viewLifecycleOwner) {
            updateThemeSpecial(it)
        }

        // Logged on each view creation, so it fires again if the view is recreated.
        AnalyticsTracker.logEvent(
            "GameTT_BuyPack"
        )
    }

    private fun onCloseClicked(view: View) {
        AnalyticsTracker.logEvent(
            "GameTT_BP_Close"
        )

        dismiss()
    }

    private fun onBuyMoreClicked(view: View) {
        AnalyticsTracker.logEvent(
            "GameTT_BP_BuyMore"
        )

        val buyLifeFragment = BikeRushBuyLifeFragment()
        // If the activity or its fragment manager is unavailable, nothing is shown and this popup
        // stays open.
        activity?.supportFragmentManager?.let {
            buyLifeFragment.show(it, "nt_enough_lucky_chance")
            dismiss()
        }
    }

    private fun onBuyPackClicked(view: View) {
        AnalyticsTracker.logEvent(
            "GameTT_BP_BuyPack"
        )

        // The deep link is handed to the navigator before the activity finishes, so the shop is
        // opened as the game screen closes.
        Uri.parse("shop").also {
            deeplinkNavigator.handleUri(it)
            activity?.finish()
        }
    }

    private fun bindSorry(sorry: BikeRushCouponData.PurchaseLife.Sorry?) {
        // A null Sorry or a null field sets empty text instead of leaving earlier text in place.
        binding.tvTitle.text = sorry?.title
            ?: ""

        binding.tvDesc.text = sorry?.desc
            ?: ""
    }

    private fun updateThemeSpecial(enabled: Boolean?) {
        // Only true shows the special image; false and null both hide it with GONE.
        binding.ivThemeSpecial2.visibility = when (enabled) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }
}
