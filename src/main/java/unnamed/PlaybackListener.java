/*
 * Callbacks for playback progress, buffering, duration, and play, cancel and stop events.
 */
package unnamed;

public interface PlaybackListener {
    void onProgress(long progress);

    void onBuffering(long buffered);

    void onPlay();

    void onDuration(long duration);

    void onCancel();

    void onStop();
}
