package unnamed

/** Marks the app's cached account data stale after a purchase, so the next screen loads it again. */
object AppForegroundTracker {
    fun refresh() {
        AccountSessionManager.getDataManager().setHomeBalance(null)
    }
}
