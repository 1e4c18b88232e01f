/*
 * Memory cache of images and their maps, bounded by total weight. Entries live in a WeightedLru
 * that weighs each one by the size passed to put, and a WeakCache fallback receives entries that
 * are too large or that the LRU reports as removed. get reads only the LRU and never the fallback.
 */
package unnamed;

import java.util.Map;

public final class WeightedCache implements StrongCache {
    private final WeakCache fallback;
    private final WeightedLru lru;

    public WeightedCache(long maxSize, WeakCache weakCache) {
        this.fallback = weakCache;
        this.lru = new WeightedLru(maxSize, this);
    }

    /**
     * Lets WeightedLru reach the private fallback, so it can hand removed entries over.
     */
    public static final WeakCache fallbackOf(WeightedCache cache) {
        return cache.fallback;
    }

    @Override
    public long getSize() {
        return lru.size();
    }

    public long getMaxSize() {
        return lru.maxSize();
    }

    @Override
    public ImageCache.Value get(ImageCache.Key key) {
        CacheEntry cacheEntry = (CacheEntry) this.lru.get(key);
        if (cacheEntry != null) {
            return new ImageCache.Value(cacheEntry.getValue(), cacheEntry.getMap());
        }
        return null;
    }

    @Override
    public void put(ImageCache.Key key, ImageSource image, Map map, long size) {
        // A size equal to the maximum still fits: with maxSize 100, size 100 is stored here and
        // size 101 goes to the fallback.
        if (size <= getMaxSize()) {
            this.lru.put(key, new CacheEntry(image, map, size));
        } else {
            // Too large for this cache: drop any old entry and hand it to the fallback.
            this.lru.remove(key);
            this.fallback.put(key, image, map, size);
        }
    }

    @Override
    public void clear() {
        this.lru.evictAll();
    }

    @Override
    public void trimToSize(long size) {
        this.lru.trimToSize(size);
    }

    @Override
    public boolean remove(ImageCache.Key key) {
        return this.lru.remove(key) != null;
    }

    /**
     * Value kept in the LRU; weight is the size given to put, and WeightedLru reports it as the
     * entry's size.
     */
    static final class CacheEntry {
        private final ImageSource value;
        private final Map map;
        private final long weight;

        public CacheEntry(ImageSource image, Map map, long weight) {
            this.value = image;
            this.map = map;
            this.weight = weight;
        }

        public final Map getMap() {
            return this.map;
        }

        public final ImageSource getValue() {
            return this.value;
        }

        public final long getWeight() {
            return this.weight;
        }
    }
}
