/*
 * Single-method contract that supplies a DRM session manager for a given item.
 */
package unnamed;

public interface DrmSessionProvider {
   com.google.android.exoplayer2.drm.i getDrmSessionManager(com.google.android.exoplayer2.b1 item);
}
