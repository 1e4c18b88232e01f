/*
 * A cache facade that forwards only puts to the wrapped WeakCache: lookups always miss,
 * containment is always false, clear and eviction do nothing, and the duration is zero.
 */
package unnamed;

import java.util.Map;

public final class DelegatingCache implements CacheStore {
    private final WeakCache delegate;

    public DelegatingCache(WeakCache weakCache) {
        this.delegate = weakCache;
    }

    @Override
    public ImageCache.Entry getEntry(ImageCache.Key key) {
        return null;
    }

    @Override
    public void putEntry(ImageCache.Key key, CachedImage image, Map extras, long size) {
        // Key, image, extras and size pass to the delegate unchanged.
        this.delegate.putEntry(key, image, extras, size);
    }

    @Override
    public boolean containsEntry(ImageCache.Key key) {
        return false;
    }

    @Override
    public void clear() {
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public void evictOlderThan(long timestampMillis) {
    }
}
