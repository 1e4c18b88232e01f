/*
 * Holds process-wide flags that decide whether the home screen's star status popup is due. Screen
 * callbacks set plain flags and post a showing value into showingFlag, and popupLiveData maps each
 * delivered value to true only when the star status changed, that popup is not yet marked shown,
 * and no other popup is showing. The map reads the flags only when a value arrives, so a flag
 * change reaches observers only after the next post. Posting goes through postValue, so callers
 * may be on any thread; delivery happens later on the main thread, and several quick posts can
 * collapse into the last one.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

/**
 * Local state manager for displaying home screen popups
 */
object HomePopupState {
    private var promoShown = false
    private var promoDismissed = false

    private var msisdnChanged = false

    private var sessionPopupShown = false

    private var dynamicNotificationShown = false
    private var dynamicNotificationClicked = false

    private var starStatusChanged = false
    private var starStatusPending = false

    private var newYearFortuneShown = false
    private var starStatusShown = false

    /**
     * Starts at false, so the first observer gets an evaluation of the star status check straight
     * away.
     */
    private val showingFlag = MutableLiveData(false)
    private val showingLiveData: LiveData<Boolean> = showingFlag

    /**
     * Once newYearFortuneShown is true, later posts that mark a popup as showing are dropped; the
     * posts that clear it, onNewYearFortuneShown's own included, still go out.
     */
    private fun postShowingValue(value: Boolean) {
        if (value && newYearFortuneShown) return
        showingFlag.postValue(value)
    }

    // The star status popup is due only while no other popup is showing
    private val popupVisibleLiveData: LiveData<Boolean> = showingLiveData.map { isShowing: Boolean ->
        val shouldShow = starStatusChanged && !starStatusShown && !isShowing
        AppLogger.logTaggedText("HomePopup", "SHOULD_SHOW_STAR_STATUS ($shouldShow)")
        shouldShow
    }

    /**
     * The map runs only while this LiveData has an active observer, so flag changes made while
     * nobody observes are picked up at the next delivered post.
     */
    val popupLiveData: LiveData<Boolean> get() = popupVisibleLiveData

    fun onDynamicNotificationButtonClick() {
        AppLogger.logTaggedText("HomePopup", "ON_DYNAMIC_NOTIFICATION_BUTTON_CLICK")
        dynamicNotificationClicked = true
    }

    fun onDynamicNotificationShown() {
        AppLogger.logTaggedText("HomePopup", "ON_DYNAMIC_NOTIFICATION_SHOWN")
        dynamicNotificationShown = true
        postShowingValue(false)
    }

    fun onNewYearFortuneShown() {
        AppLogger.logTaggedText("HomePopup", "NEW_YEAR_FORTUNE_SHOWN")
        newYearFortuneShown = true
        postShowingValue(false)
    }

    /**
     * Re-posts the current value unchanged so the map runs again with starStatusChanged now true;
     * for example, with nothing showing, observers receive true if the star status popup has not
     * been marked shown.
     */
    fun onStarStatusChanged() {
        AppLogger.logTaggedText("HomePopup", "ON_STAR_STATUS_CHANGED")
        starStatusChanged = true
        postShowingValue(showingFlag.value ?: false)
    }

    /**
     * A second call does nothing. The false posted here makes the map yield false, because
     * starStatusShown is now true.
     */
    fun checkStarStatusShown() {
        AppLogger.logTaggedText("HomePopup", "STAR_STATUS_CHANGE_SHOWN_PRE_CALL")
        if (starStatusChanged && !starStatusShown) {
            AppLogger.logTaggedText("HomePopup", "STAR_STATUS_CHANGE_SHOWN")
            starStatusShown = true
            postShowingValue(false)
        }
    }

    /**
     * Resets the listed flags without posting, so observers see no new value until the next post.
     * starStatusShown and newYearFortuneShown keep their values.
     */
    fun onSwitchMsisdn() {
        AppLogger.logTaggedText("HomePopup", "ON_SWITCH_MSISDN")
        msisdnChanged = false
        starStatusChanged = false
        starStatusPending = false
        dynamicNotificationShown = false
        dynamicNotificationClicked = false
        sessionPopupShown = false
        promoShown = false
        promoDismissed = false
    }

    /**
     * A true value makes popupLiveData yield false while another popup is on screen.
     */
    fun setShowing() {
        AppLogger.logTaggedText("HomePopup", "SET_SHOWING")
        postShowingValue(true)
    }
}
