/*
 * LruStore bound to one WeightedCache. Each entry's size is the weight kept in its CacheEntry, and
 * each entry the store reports as removed is put into that cache's WeakCache fallback with the
 * same image, map and weight.
 */
package unnamed;

public final class WeightedLru extends LruStore {
    final WeightedCache cache;

    WeightedLru(long maxSize, WeightedCache weightedCache) {
        super(maxSize);
        this.cache = weightedCache;
    }

    @Override // unnamed.LruStore
    public void entryRemoved(Object key, Object oldValue, Object newValue) {
        reinsertEvicted((ImageCache.Key) key, (WeightedCache.CacheEntry) oldValue, (WeightedCache.CacheEntry) newValue);
    }

    @Override // unnamed.LruStore
    public long sizeOf(Object key, Object value) {
        return weightOf((ImageCache.Key) key, (WeightedCache.CacheEntry) value);
    }

    public void reinsertEvicted(ImageCache.Key key, WeightedCache.CacheEntry cacheEntry, WeightedCache.CacheEntry newValue) {
        WeightedCache.fallbackOf(this.cache).put(key, cacheEntry.getValue(), cacheEntry.getMap(), cacheEntry.getWeight());
    }

    public long weightOf(ImageCache.Key key, WeightedCache.CacheEntry cacheEntry) {
        return cacheEntry.getWeight();
    }
}
