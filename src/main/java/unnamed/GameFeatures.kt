package unnamed

/**
 * Analytics of the cards that lead to partner and entertainment features.
 */
object GameFeatures {
    fun onCinemaCardClicked() {
        AnalyticsTracker2.logEvent("Cinema_Card_Click")
    }

    fun onZayCardClicked() {
        AnalyticsTracker2.logEvent("Zay_Card_Click")
    }
}
