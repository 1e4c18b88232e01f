package unnamed

import java.util.concurrent.CopyOnWriteArraySet
import okhttp3.OkHttpClient

/**
 * The HTTP clients the app builds, so that their response caches can be dropped when the data
 * behind them changes.
 */
class CacheRegistry private constructor() {
    private val clients = CopyOnWriteArraySet<OkHttpClient>()

    fun register(client: OkHttpClient) {
        clients.add(client)
    }

    private fun evictAll() {
        clients.forEach { client ->
            try {
                client.cache?.evictAll()
            } catch (e: Exception) {
                AppLogger.logThrowable(e)
            }
        }
    }

    private fun evictMatching(pattern: Regex) {
        clients.forEach { client ->
            try {
                val urls = client.cache?.urls() ?: return@forEach
                while (urls.hasNext()) {
                    if (pattern.matches(urls.next())) urls.remove()
                }
            } catch (e: Exception) {
                AppLogger.logThrowable(e)
            }
        }
    }

    companion object {
        @JvmField
        val instance = CacheRegistry()

        fun clearCache() = instance.evictAll()

        /** The home popups request, v1/{lang}/popups. */
        val dashboardPopupPattern = Regex(".*/v1/[^/]+/popups(\\?.*)?")

        /** Drops the cached responses whose URL matches [pattern], so the next request goes to the server. */
        fun refreshPattern(pattern: Regex) = instance.evictMatching(pattern)
    }
}
