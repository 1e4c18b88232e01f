package unnamed

/** The games' play and purchase events, to the app's event log. */
object GameEventTracker {
    fun trackGamePlay() = AnalyticsTracker2.logEvent("Game_Play")

    fun trackPurchaseLife() = AnalyticsTracker2.logEvent("Game_Purchase_Life")
}
