package unnamed

/** Whether the main balance the home last loaded covers an amount (Ks); none loaded counts as 0. */
class BalanceAvailableChecker(private val dataManager: HomeSessionManager) {
    fun isAvailable(amount: Int): Boolean =
        (dataManager.getHomeBalance()?.data?.attribute?.mainBalance?.availableTotalBalance?.toDouble() ?: 0.0) >= amount
}
