/*
 * Declares player controls: status queries, pointer-event handling with a timestamp, and release,
 * stop and reset operations.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface MediaPlayerControls extends BaseListener {
   boolean isPlaying();

   boolean isReady();

   void processPointerEvent(@NotNull PointerInputState state, @NotNull PointerEvent event, long time);

   void releaseResources();

   void stopPlayback();

   void resetState();
}
