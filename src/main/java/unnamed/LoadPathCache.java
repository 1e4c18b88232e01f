/*
 * Caches Glide LoadPath objects keyed by data, resource and transcode class. A null path is stored
 * as a shared placeholder, so a cached "no path" (checked with isEmptyPath) is different from "not
 * cached", where get returns null.
 */
package unnamed;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public class LoadPathCache {
  /**
   * The placeholder wraps Object classes only, and every null handed to put maps to this one
   * instance.
   */
  private static final LoadPath EMPTY_PATH =
      new LoadPath(Object.class, Object.class, Object.class, Collections.singletonList(
          new DecodePath(Object.class, Object.class, Object.class, Collections
              .emptyList(), new IdentityTranscoder(), null)), null);
  private final ArrayMapCache cache = new ArrayMapCache();
  private final AtomicReference reusableKey = new AtomicReference();

  private ClassTripleKey getKey(
      Class dataClass,
      Class resourceClass,
      Class transcodeClass) {
    // getAndSet takes the spare key out of the slot, so two threads never fill the same key object
    // at once. If another thread holds it, a fresh key is made.
    ClassTripleKey key = (ClassTripleKey) reusableKey.getAndSet(null);
    if (key == null) {
      key = new ClassTripleKey();
    }

    key.set(
        dataClass,
        resourceClass,
        transcodeClass);
    return key;
  }

  public LoadPath get(
      Class dataClass,
      Class resourceClass,
      Class transcodeClass) {
    LoadPath result;
    ClassTripleKey key = getKey(dataClass, resourceClass, transcodeClass);
    synchronized (cache) {
      result = (LoadPath) cache.get(key);
    }
    // The key goes back into the slot for reuse only after the lookup is finished.
    reusableKey.set(key);
    return result;
  }

  public boolean isEmptyPath(LoadPath path) {
    return EMPTY_PATH.equals(path);
  }

  public void put(
      Class dataClass,
      Class resourceClass,
      Class transcodeClass,
      LoadPath path) {
    synchronized (cache) {
      // A new key is built for storage because the reusable key is refilled on every get and must
      // not become a map key.
      cache.put(
          new ClassTripleKey(dataClass, resourceClass, transcodeClass),
          path == null ? EMPTY_PATH : path);
    }
  }
}
