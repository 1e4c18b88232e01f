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

    companion object {
        @JvmField
        val instance = CacheRegistry()

        fun clearCache() = instance.evictAll()
    }
}
