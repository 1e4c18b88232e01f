package unnamed

/** The signed-in user's stored session (balance, user type, id). */
object AppSession {
    fun prefs(): HomeSessionManager = AccountSessionManager.getDataManager()
}
