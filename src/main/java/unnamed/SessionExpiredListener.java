/*
 * Adds a session-expired callback to the MediaPlayerControls contract.
 */
package unnamed;

public abstract interface SessionExpiredListener extends MediaPlayerControls {
   void onSessionExpired();
}
