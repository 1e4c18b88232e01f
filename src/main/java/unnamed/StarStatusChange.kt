/*
 * Picks the banner drawable for a star tier name, or null for an unknown tier. It also shows the
 * star-status popup on an activity once both the star data and the home popup state allow it.
 */
package unnamed

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import mm.cws.telenor.app.point_system.StarStatusSharedViewModel
import mm.cws.telenor.app.point_system.data.model.StarChangeData

// Moved from StarStatusExtensions.kt (still out of the build: its FAQ function needs the in-app
// browser): the star-status change popup that the points screens' activity shows.

internal fun StarChangeData.getStarStatusChangeBanner(): Int? = when (star) {
    "titanium" -> DrawableResources.star_status_change_banner_titanium
    "bronze" -> DrawableResources.star_status_change_banner_bronze
    "silver" -> DrawableResources.star_status_change_banner_silver
    "gold" -> DrawableResources.star_status_change_banner_gold
    "welcome" -> DrawableResources.star_status_change_banner_welcome
    "platinum" -> DrawableResources.star_status_change_banner_platinum
    else -> null
}

internal fun StarStatusSharedViewModel.observeStarStatus(activity: FragmentActivity) {
    AppLogger.logTaggedText("HomePopup", "OBSERVING_STAR_STATUS")
    // The observer keeps this across emissions, so each new popup first dismisses the one shown
    // before instead of stacking on it.
    var dialog: DialogFragment? = null
    activity.apply {
        // The combined value is true only when the loaded star data is true and the home popup
        // flag is set.
        loadingLive.combineWith(HomePopupState.popupLiveData) { star, popup -> star.data == true && popup }
            .observe(this) { show ->
                AppLogger.logTaggedText("HomePopup", "SHOW_STAR_STATUS ($show)")
                if (show && !isFinishing && !isDestroyed) {
                    dialog?.dismiss()
                    dialog = StarStatusDialog.show(supportFragmentManager)
                } else {
                    // Reached when show is false, or when the activity is finishing or destroyed.
                    HomePopupState.checkStarStatusShown()
                }
            }
    }
}
