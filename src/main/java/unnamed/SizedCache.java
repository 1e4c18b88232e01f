/*
 * LRU cache keyed by a model plus width and height, with pooled SizedKey objects so a lookup need
 * not allocate a key. get borrows a key, looks it up and recycles it at once. put hands its key to
 * the cache, and that key is recycled only when the cache evicts the entry.
 */
package unnamed;

import java.util.Queue;

public class SizedCache {
  private final SizeLruCache cache;

  public SizedCache(long size) {
    cache =
        new SizeLruCache(size) {
            @Override
            protected void onItemEvicted(Object key, Object oldValue) {
              evict((SizedKey) key, oldValue);
            }

            protected void evict(SizedKey key, Object oldValue) {
              key.recycle();
            }
          };
  }

  public Object get(Object model, int width, int height) {
    SizedKey key = SizedKey.obtain(model, width, height);
    Object result = cache.get(key);
    // The lookup key goes straight back to the pool; only keys passed to put stay in the cache.
    key.recycle();
    return result;
  }

  public void put(Object model, int width, int height, Object resource) {
    SizedKey key = SizedKey.obtain(model, width, height);
    cache.put(key, resource);
  }

  static final class SizedKey {
    private static final Queue<SizedKey> POOL = Utils.createQueue(0);
    private int width;
    private int height;
    private Object model;

    private SizedKey() {}

    static SizedKey obtain(Object model, int width, int height) {
      SizedKey result;
      synchronized (POOL) {
        result = POOL.poll();
      }
      if (result == null) {
        result = new SizedKey();
      }
      result.init(model, width, height);
      return result;
    }

    private void init(Object model, int width, int height) {
      this.model = model;
      this.width = width;
      this.height = height;
    }

    public void recycle() {
      synchronized (POOL) {
        POOL.offer(this);
      }
    }

    @Override
    public boolean equals(Object obj) {
      if (obj instanceof SizedKey) {
        SizedKey other = (SizedKey) obj;
        // Keys are equal when width, height and model all match; model must be non-null, since
        // both equals and hashCode call it.
        return width == other.width && height == other.height && model.equals(other.model);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For example, height 2 and width 3 give 31*2+3 = 65, then 31*65 = 2015 plus the model hash.
      int result = height;
      result = 31 * result + width;
      result = 31 * result + model.hashCode();
      return result;
    }
  }
}
