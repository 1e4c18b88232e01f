/*
 * Hosts the bike rush game screen and drives it from the activity-scoped host view model. On
 * creation it asks that view model to fetch coupon data, then observes three streams. A true
 * tutorialShown value opens the how-to-play popup. A combined ready flag navigates to the ready
 * destination. Dialog data opens an error popup that can close the activity.
 */
package mm.cws.telenor.app.game.bikerush

import unnamed.ActivityBikeRushGameBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import unnamed.GamePrefs
import unnamed.BikeRushNavigationEvent
import unnamed.HowToPlayPopup
import mm.cws.telenor.app.data.model.DialogData
import mm.cws.telenor.app.game.bikerush.popup.ErrorPopup
import mm.com.atom.store.R.id as ViewIds

class BikeRushGameActivity : BaseActivity() {
    override fun navContainerId(): Int? = ViewIds.fcv_bike_rush_nav_container

    /**
     * Built lazily once, so createView and getRootView both return views from the same inflation.
     */
    private val binding by lazy { ActivityBikeRushGameBinding.inflate(layoutInflater) }

    private val hostViewModel: BikeRushHostViewModel by viewModels()

    override fun getRootView(screen: String?): View = binding.contentLayout.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        hostViewModel.fetchCouponData()

        observeReadyState()

        hostViewModel.tutorialShown.observe(this) {
            this@BikeRushGameActivity.showPopupDialog(this, it)
        }

        hostViewModel.dialogLiveData.observe(this) { dialogData ->
            showErrorDialog(dialogData)
        }
    }

    override fun createView(inflater: LayoutInflater): View = binding.root

    private fun observeReadyState() {
        // Ready is true only when tutorialShown is false and dailyBonusPopup is true. For example,
        // (false, true) navigates, while (true, true) or (false, false) does nothing.
        GamePrefs.combine(hostViewModel.tutorialShown, hostViewModel.dailyBonusPopup) { tutorialShown, dailyBonusPopup -> !tutorialShown && dailyBonusPopup }
            .observe(this) {
                this@BikeRushGameActivity.navigateOnReady(this, it)
            }
    }

    private fun navigateOnReady(activity: BikeRushGameActivity, ready: Boolean?) {
        // A null value from the combined stream counts as not ready.
        if (ready == true) {
            activity.navController.navigate(BikeRushNavigationEvent.actionOnReady())
        }
    }

    private fun showPopupDialog(activity: BikeRushGameActivity, show: Boolean?) {
        if (show == true) {
            // The popup's completion lambda marks onboarding as completed in the shared view
            // model.
            HowToPlayPopup.show(activity.supportFragmentManager) {
                activity.hostViewModel.setOnBoardingCompleted()
            }
        }
    }

    private fun showErrorDialog(dialogData: DialogData) {
        // A null title or top description falls back to an empty string. The last lambda calls
        // finish, so the activity ends whenever the popup invokes it.
        ErrorPopup.show(
            supportFragmentManager,
            dialogData.title ?: "",
            dialogData.descriptionTop ?: "",
            { finish() }
        )
    }
}
