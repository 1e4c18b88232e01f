package unnamed

/** What a game purchase bought, as the game's purchase events name it. */
enum class GameItemType {
    GameLife, GamePack
}

/** The CleverTap event of a game item's purchase: the item, its price and whether it went through. */
fun AnalyticsTracker.logGameItemPurchase(type: GameItemType, price: Double, isSuccess: Boolean) =
    trackEvent("Game Item Purchase", mapOf("Item" to type.name, "Price" to price, "Success" to isSuccess))
