package unnamed

/** The card list's host: opens a group's "see more" link and says whether buy-again cards show. */
interface CardAdapterListener : StarInfoCallback {
    fun openDeeplink(deeplink: String)

    fun shouldShowCardsSection(): Boolean
}
