package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.e2;

/**
 * Holds a listener and a session between attach and detach. Notifications sent while no listener
 * is attached are dropped.
 */
public abstract class BaseRenderer {

  private RendererSession session;
  private Listener listener;

  /**
   * Stores the listener and the session.
   *
   * @param listener A {@link Listener} to notify.
   * @param session  The session to keep until {@link #detach()}.
   */
  public void attach(Listener listener, RendererSession session) {
    this.listener = listener;
    this.session = session;
  }

  /**
   * Notifies the attached listener, if any, of completion.
   */
  protected final void notifyCompleted() {
    if (listener != null) {
      listener.onRendererComplete();
    }
  }

  /**
   * Notifies the attached listener, if any, with the given value.
   */
  protected final void notifyError(e2 cause) {
    if (listener != null) {
      listener.onRendererError(cause);
    }
  }

  /**
   * Returns the session passed to {@link #attach(Listener, RendererSession)}, which must not be null.
   */
  protected final RendererSession getRequiredSession() {
    // checkNotNull rejects a null session, so calling this before attach or after detach fails
    // rather than returning null.
    return (RendererSession) Assertions.checkNotNull(session);
  }

  /**
   * Clears the listener and the session.
   */
  public void detach() {
    // Once the listener is cleared, notifyCompleted and notifyError do nothing until the next
    // attach.
    listener = null;
    session = null;
  }

  public abstract com.google.android.exoplayer2.f2.a getCapabilities();

  /**
   * Subclasses pick tracks for the given renderer configurations and may fail with
   * ExoPlaybackException.
   */
  public abstract SelectionResult selectTracks(
      com.google.android.exoplayer2.f2[] rendererConfigurations,
      TrackGroups trackGroups,
      com.google.android.exoplayer2.source.o.b mediaPeriodId,
      com.google.android.exoplayer2.l2 timeline)
      throws ExoPlaybackException;

  public abstract void setPendingCapabilities(SelectionParameters capabilities);

  public abstract boolean isReady();

  public abstract void handleMessage(Object message);

  public abstract SelectionParameters getTrackType();

  public abstract void setAudioAttributes(com.google.android.exoplayer2.audio.a audioAttributes);

  public interface Listener {

    void onRendererError(e2 e2);

    void onRendererComplete();
  }
}
