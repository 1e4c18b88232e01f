/*
 * Turns a card click into an analytics event whose name is chosen by the last path segment of the
 * session's photo URI, then logs it through FacebookFirebaseTracker. Some paths first run their
 * own side effects, such as cinema tracking, GameFeatures callbacks or an extra event on the
 * injected tracker. Five paths log a bundle holding the click state, the card id and the user id,
 * other known paths log with no parameters, and a missing or unknown path logs nothing.
 */
package unnamed

import android.net.Uri
import android.os.Bundle

class CardClickTracker(private val dataManager: HomeSessionManager,private val cleverTapAnalytics: AnalyticsTracker) {

    /**
     * Reads photoUri afresh on each call and yields null when there is no URI or it has no path
     * segments; for example a URI ending in "/cinema" gives "cinema".
     */
    private fun cardPath(): String? {
        val uri: Uri? = dataManager.photoUri
        return uri?.lastPathSegment
    }

    fun trackCardClick(card: DeepLinkCardData?) {
        // Bundle key for the click state: "action" for action cards, and "status" for other cards
        // and for a null card.
        val stateValue: String

        if (card != null) {
            val isAction = card.isAction()
            if(isAction) {
                stateValue = "action"
            } else{
                stateValue = "status"
            }
        } else {
            stateValue = "status"
        }

        // Bundle value paired with stateValue, so an action card records action=Clicked and any
        // other case records status=Card_Clicked.
        val stateType: String
        if (card != null) {
            val isAction = card.isAction()
            if(isAction) {
                stateType = "Clicked"
            } else {
                stateType = "Card_Clicked"
            }
        } else {
            stateType = "Card_Clicked"
        }

        val path: String? = cardPath()
        val track: String?
        if(path !=null) {
            // Matching is exact and case-sensitive, and several paths share one event name, e.g.
            // shakewin, shakewinv2 and splashwin all log Shake_n_Win.
            when(path) {
                "cinema" ->
                {
                    // These calls run before the event is logged and happen on every cinema click.
                    CinemaTracker.trackCinemaOpened()
                    GameFeatures.onCinemaCardClicked()
                    track = "YaTha_Home"
                }

                "aia" ->
                    track = "AIA_Page"
                "bridge-landing" ->
                    track = "GameLKB_HomePage"
                "cb-insurance" ->
                    track = "CBInsurance"
                "featured" ->
                    track = "GameLKB_HomePage"
                "featured-star" ->
                    track = "STARGame_HomePage"
                "homepack" ->
                    track = "HomePack"
                "open-fanush" ->
                    track = "MultiGame_ABNNPage"
                "open-snake-n-ladder" ->
                    track = "MultiGame_SnLPage"
                "shakewin" ->
                    track = "Shake_n_Win"
                "shakewinv2" ->
                    track = "Shake_n_Win"
                "splashwin" ->
                    track = "Shake_n_Win"
                "star-landing" ->
                    track = "STARGame_HomePage"
                "telenor-fnf-datashare" ->
                    track = "FNF_Home"
                "telenor-zay" -> {
                    // Both Zay path spellings notify GameFeatures and log the same event name.
                    GameFeatures.onZayCardClicked()
                    track = "Zay_Landing_page"
                }
                "telenor-zayV2" -> {
                    GameFeatures.onZayCardClicked()
                    track = "Zay_Landing_page"
                }
                "toh-toh-topia" -> {
                    // Sends a separate event on the injected tracker in addition to the
                    // GameT3_Home event logged below.
                    cleverTapAnalytics.trackEvent("Topia Card Click", null)
                    track = "GameT3_Home"
                }
                "turbo-speed" ->
                    track = "Turbo_main"
                "xshop" ->
                    track = "Playshop_Landing"
                else ->
                    track = null
            }
        }
        else {
            track = null
        }

        // A null track means a missing or unmatched path, and then the method returns without
        // logging.
        if (track != null) {
            // These cards also report the click state, the card id and the user id.
            if(cardPath() in listOf("shakewin","homepack","cb-insurance", "splashwin", "shakewinv2")){
                // The id key is added only when the card and its id are both non-null.
                FacebookFirebaseTracker.logEvent(track ,Bundle().apply {
                    if (card != null) {
                        val id2: String? = card.id()
                        if(id2 != null) {
                            putString("id",id2)
                        }
                    }

                    // Stores the state pair chosen above, e.g. "status" -> "Card_Clicked".
                    putString(stateValue, stateType)
                    // user_id is put only when a stored sequence exists, converted with toInt.
                    val sequence = dataManager.storedSequence
                    if (sequence != null) {
                        putInt("user_id", sequence.toInt())
                    }
                });return;
            }

            // Paths outside the bundle list log the event name with no parameters.
            FacebookFirebaseTracker.logEvent(track, null)
            return
        }
    }
}
