/*
 * Receives either a ready resource with its origin or a GlideException; getLock supplies a lock
 * object.
 */
package unnamed;

import com.bumptech.glide.load.engine.GlideException;

public interface ResourceLoadCallback {
  Object getLock();

  void onResourceReady(ResourceHandle resourceHandle, DataOrigin dataSource, boolean isAlternate);

  void onLoadFailed(GlideException glideException);
}
