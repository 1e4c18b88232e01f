/*
 * Runs a suspend call with a SessionConfig built from the stored auth key, the language and two
 * flags taken from the timestamp saved under key. The timestamp is saved again afterwards, so the
 * flags describe the state before this call.
 */
package unnamed

import java.util.Calendar
import java.util.Date

class SessionManager(private val dataManager: HomeSessionManager) {

    suspend fun <T> withBearerToken(
        key: String,
        function: suspend (
            SessionConfig
        ) -> T
    ): T {
        val lastSavedDate = dataManager.parseStoredDate(key)

        val bearerToken = "Bearer ${dataManager.getStoredAuthKey()}"
        // With no stored date, both flags are true; with a date on an earlier calendar day, only
        // updateToken is true.
        val forceLogout = lastSavedDate == null
        val updateToken = lastSavedDate == null || !lastSavedDate.isSameDay()
        val language = dataManager.getLang()
        return SessionConfig(
            bearerToken,
            language,
            updateToken,
            forceLogout
        ).let { config ->
            function(config)
        }.also {
            // Runs only when function returns normally; if it throws, the old timestamp stays and
            // the next call gets the same flags.
            dataManager.saveTimestamp(key)
        }
    }

    /**
     * Compares year and day of year in the default time zone, so 31 December and 1 January count
     * as different days.
     */
    private fun Date.isSameDay(): Boolean {
        val currentTime = Calendar.getInstance()
        val lastSaveTime = Calendar.getInstance().apply {
            time = this@isSameDay
        }
        return currentTime[Calendar.YEAR] == lastSaveTime[Calendar.YEAR]
            && currentTime[Calendar.DAY_OF_YEAR] == lastSaveTime[Calendar.DAY_OF_YEAR]
    }
}
