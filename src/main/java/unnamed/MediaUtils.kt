package unnamed

import android.net.Uri
import android.os.Bundle

/**
 * Media and link bookkeeping shared by the screens.
 */
object MediaUtils {
    /** The online payment's analytics. */
    object analytics {
        /** Records a T Pay payment started. */
        fun trackTPay() = AppLogger.logTaggedText("TPay", "start")
    }

    /** Records the link the app was opened with before it is held for the dashboard. */
    fun clearPictures(uri: Uri) {
        AppLogger.logTaggedText("PendingLink", uri.toString())
    }

    /** Records a view of the top-up page. */
    fun logTopUpPageView() {
        AppLogger.logTaggedText("TopUpPage", "view")
    }

    /** Records the cinema's live TV tab opened. */
    fun onLiveTvSelected() {
        AppLogger.logTaggedText("Cinema", "live tv")
    }

    /** Records the cinema's Viu tab picked. */
    fun trackViu() {
        AppLogger.logTaggedText("Cinema", "viu")
    }

    /** Records the cinema's Mahar tab picked. */
    fun trackMahar() {
        AppLogger.logTaggedText("Cinema", "mahar")
    }

    /** Records the cinema's Big9 (Sone Lin) tab picked. */
    fun trackBig9() {
        AppLogger.logTaggedText("Cinema", "big9")
    }

    /** Records a view of the linked-numbers screen. */
    fun trackScreenView() {
        FacebookFirebaseTracker.logEvent("Multi_Account_Screen")
    }

    /** Records a tap on the linked-numbers screen's Add button. */
    fun trackAddAccountClick() {
        FacebookFirebaseTracker.logEvent("Add_Account_Click")
    }

    /** Records a view of the wellness or classroom academy. */
    fun initialize() {
        AppLogger.logTaggedText("WellnessAcademy", "view")
    }

    /** Records a named event with its details. */
    fun trackEvent(name: String, details: Bundle) {
        FacebookFirebaseTracker.logEvent(name, details)
    }

    /** Records a view of the classroom screen. */
    fun logScreenView() {
        AppLogger.logTaggedText("Classroom", "view")
    }

    /** Records a classroom opened, with its details. */
    fun logEvent(details: Bundle) {
        FacebookFirebaseTracker.logEvent("Classroom_Name", details)
    }

    /** Stops the sound effects still playing. */
    fun stopAll() {
        SoundEffects.stopEffects()
    }
}
