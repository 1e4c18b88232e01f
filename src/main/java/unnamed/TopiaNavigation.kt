package unnamed

/** The Topia game graph's destinations that the game activity opens. */
object TopiaNavigation {
    fun winHistoryId(): Int = ResourceIds.topiaHistoryFragment
}
