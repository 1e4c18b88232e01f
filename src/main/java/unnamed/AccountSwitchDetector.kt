package unnamed

/**
 * Tells the Toh Toh United repositories whether the signed-in account changed since they last
 * asked, so a cached coupon, profile or history of another number is fetched again.
 */
class AccountSwitchDetector(private val dataManager: HomeSessionManager) {
    private var lastUserId: Int? = dataManager.userId

    fun hasSwitched(): Boolean {
        val userId = dataManager.userId
        val switched = userId != lastUserId
        lastUserId = userId
        return switched
    }
}
