package unnamed

/** Game events to CleverTap. */
class CleverTapGameAnalytics(private val cleverTapAnalytics: AnalyticsTracker) : AnalyticsTracker by cleverTapAnalytics {
    fun trackTohTohUnited() = trackEvent("Toh Toh United_Card Click", null)

    /** A landing tap (Toh Toh United). */
    fun dispatch(action: GameAction) = trackEvent("Toh Toh United_${action.name}", null)

    /** A level skipped (unlocked) in Toh Toh United: the level, its price and whether it was a gift. */
    fun trackEvent(event: String, level: GameLevelType, amount: Double, gift: Boolean) =
        trackEvent(event, mapOf("level" to level.name, "amount" to amount, "gift" to gift))

    /** A Toh Toh United shop item bought: the event, what it was, its price and whether it went through. */
    fun trackPurchase(event: String, type: ItemType, price: Double, isSuccess: Boolean) =
        trackEvent(event, mapOf("Item" to type.name, "Price" to price, "Success" to isSuccess))

    /** The Toh Toh United landing shown. */
    fun reportScreen() = trackEvent("Toh Toh United_Landing", null)
}
