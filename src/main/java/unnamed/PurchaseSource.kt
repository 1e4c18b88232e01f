package unnamed

/** Where a game's purchase was made, for its CleverTap event. */
enum class PurchaseSource { GamePack }
