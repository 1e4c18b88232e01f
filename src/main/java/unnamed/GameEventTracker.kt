package unnamed

/** The games' play and purchase events, to the app's event log. */
object GameEventTracker {
    fun trackGamePlay() = FacebookFirebaseTracker.logEvent("Game_Play")

    fun trackPurchaseLife() = FacebookFirebaseTracker.logEvent("Game_Purchase_Life")
}
