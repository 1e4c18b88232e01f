/*
 * Puts a size check in front of a MemoryCache: put stores a value only when
 * ImageSizeEstimator.estimateSizeKb does not exceed maxSize, and otherwise evicts the key. get and
 * remove delegate directly. The default MemoryCache wraps an LruCache built from the same maxSize.
 */
package unnamed

import android.util.LruCache

class ImageMemoryCache(private val maxSize: Int,
                       private val memoryCache: MemoryCache = object : MemoryCache {
                           private val lruCache: LruCache<String, Any> = LruCacheFactory.createLruCache(maxSize)

                           override fun get(key: String): Any? {
                               return lruCache.get(key)
                           }

                           override fun add(key: String, value: Any): Boolean {
                               lruCache.put(key, value)
                               // Always reports success, even though the LruCache may later evict
                               // this or other entries.
                               return true
                           }

                           override fun remove(key: String): Any? {
                               return lruCache.remove(key)
                           }
                       }) {

    companion object

    // Values larger than maxSize are not cached; any older entry under the key is dropped.
    fun put(key: String, value: Any): Boolean {
        // For example, with maxSize 100, an estimate of 101 removes the key and returns false,
        // while 100 is stored.
        if (ImageSizeEstimator.estimateSizeKb(value) > maxSize) {
            remove(key)
            return false
        }
        memoryCache.add(key, value)
        return true
    }

    operator fun get(key: String): Any? {
        return memoryCache.get(key)
    }

    fun remove(key: String): Any? {
        return memoryCache.remove(key)
    }
}
