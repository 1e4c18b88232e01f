package unnamed

import android.util.LruCache
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

object ImageSizeCache {
    private val cache = LruCache<String, Pair<Int, Int>>(200)

    // Publishes every newly stored size as url to (width to height)
    private val scope = MutableSharedFlow<Pair<String, Pair<Int, Int>>>(replay = 20, extraBufferCapacity = 50)
    val cacheDeferred = scope.asSharedFlow()

    // get cached size from cache
    fun getCachedSize(url: String): Pair<Int, Int>? = cache[url]

    // store size in cache and publish it to waiting callers
    fun putCachedSize(url: String, width: Int, height: Int) {
        // Non-positive sizes are neither cached nor published, so a caller waiting on such a url
        // gets null after its timeout.
        if (width > 0 && height > 0) {
            val size = width to height
            cache.put(url, size)
            // tryEmit never suspends. If a slow collector leaves the buffer full, the size is
            // still cached but not published.
            scope.tryEmit(url to size)
        }
    }

    // Returns the cached size, or waits up to 5 seconds for it to be published
    suspend fun getImageSize(imageUrl: String): Pair<Int, Int>? {
        // The cache is checked first. The flow only serves sizes that arrive during the wait or
        // sit among the last 20 emitted.
        return getCachedSize(imageUrl) ?: withTimeoutOrNull(5000L) {
            cacheDeferred.first { (url, _) -> url == imageUrl }.second
        }
    }

}
