package unnamed

/**
 * Analytics of the cards that lead to partner and entertainment features.
 */
object GameFeatures {
    fun onCinemaCardClicked() {
        FacebookFirebaseTracker.logEvent("Cinema_Card_Click")
    }

    fun onZayCardClicked() {
        FacebookFirebaseTracker.logEvent("Zay_Card_Click")
    }
}
